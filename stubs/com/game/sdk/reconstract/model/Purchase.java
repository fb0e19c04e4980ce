// Stand-in for the third-party platform SDK, which is not rebuilt here: one order to bill.
package com.game.sdk.reconstract.model;

public class Purchase {
    public final String orderId;
    public final String productId;
    public final String productName;
    public final String amount;

    public Purchase(String orderId, String productId, String productName, String amount) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        this.amount = amount;
    }
}
