// Stand-in for the gmcore module that loads this adapter: one order as the game hands it in.
package com.gm88.gmcore;

public class SDKPayInfoBean {
    private final String orderId;
    private final String productId;
    private final String productName;
    private final String amount;

    public SDKPayInfoBean(String orderId, String productId, String productName, String amount) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }
}
