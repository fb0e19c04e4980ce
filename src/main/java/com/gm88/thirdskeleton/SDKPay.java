package com.gm88.thirdskeleton;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.model.Purchase;
import com.gm88.gmcore.SDKPayInfoBean;
import com.gm88.gmutils.SDKLog;

/**
 * Hands the game's order to Platform; the result reaches the game through the PurchaseCallback
 * that SDKInit registers (400 / 401 / 402).
 */
public class SDKPay {
    private static final String TAG = SDKPay.class.toString();

    private static SDKPay mInstance = null;

    private SDKPay() {
    }

    public static SDKPay getInstance() {
        if (mInstance == null) {
            mInstance = new SDKPay();
        }
        return mInstance;
    }

    /**
     * A null order, when the pay data could not be read, is reported as 401 and goes no further.
     */
    public void pay(SDKPayInfoBean payInfo) {
        if (payInfo == null) {
            SDKLog.w(TAG, "pay info is null");
            SDKCentral.makeCallBack(401, "pay failed:pay info is null");
            return;
        }
        // All four fields are strings, so a numeric amount must already be text here, e.g. 12 read
        // as "12".
        final Purchase purchase = new Purchase(payInfo.getOrderId(), payInfo.getProductId(),
                payInfo.getProductName(), payInfo.getAmount());
        // Under Robolectric the test already runs on the UI thread, so this runs at once. The 401
        // that Platform reports is therefore in the callbacks as soon as pay returns.
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().pay(SDKCentral.getActivity(), purchase);
            }
        });
    }
}
