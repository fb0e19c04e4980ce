// Stand-in for the gmcore module that loads this adapter: turns the game's order into a bean.
package com.gm88.gmcore;

import com.gm88.gmutils.SDKLog;

import org.json.JSONObject;

import java.util.Map;

public class SDKUtil {
    private static final String TAG = SDKUtil.class.toString();

    public static SDKPayInfoBean buildSDKPayInfoBean(Map<String, String> data) {
        return new SDKPayInfoBean(data.get("orderId"), data.get("productId"),
                data.get("productName"), data.get("amount"));
    }

    /**
     * Returns null, logged, when the text is not a JSON object.
     */
    public static SDKPayInfoBean buildSDKPayInfoBean(String data) {
        try {
            JSONObject json = new JSONObject(data);
            return new SDKPayInfoBean(json.optString("orderId"), json.optString("productId"),
                    json.optString("productName"), json.optString("amount"));
        } catch (Exception e) {
            SDKLog.e(TAG, "pay data is not a json object: " + data, e);
            return null;
        }
    }
}
