// Stand-in for the third-party platform SDK, which is not rebuilt here.
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.Purchase;

public interface PurchaseCallback {
    void onSuccess(String orderId, Purchase paymentInfo);

    void onFail(String errorMsg);

    void onCancel(String cancelMsg);
}
