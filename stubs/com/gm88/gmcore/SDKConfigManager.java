// Stand-in for the gmcore module that loads this adapter: reads the asset gm_config.json once.
package com.gm88.gmcore;

import android.content.Context;

import com.gm88.gmutils.SDKLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SDKConfigManager {
    private static final String TAG = SDKConfigManager.class.toString();

    private static SDKConfigManager mInstance = null;
    private JSONObject mConfig = new JSONObject();

    private SDKConfigManager(Context context) {
        try (InputStream in = context.getAssets().open("gm_config.json")) {
            mConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            SDKLog.e(TAG, "read gm_config.json failed", e);
        }
    }

    public static SDKConfigManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SDKConfigManager(context);
        }
        return mInstance;
    }

    /**
     * Null when the section or the key is absent.
     */
    public String getValue(String section, String key) {
        JSONObject values = mConfig.optJSONObject(section);
        return values == null || !values.has(key) ? null : values.optString(key);
    }

    public String getAppId() {
        return getValue("gameinfo", "appId");
    }

    public String getAppKey() {
        return getValue("gameinfo", "appKey");
    }

    public String getChannelId() {
        return getValue("gameinfo", "channelId");
    }

    public String getMiliSdkVersionName() {
        return getValue("sdkinfo", "versionName");
    }

    /**
     * The class names of the "models" array, null when there is none.
     */
    public List<String> readMiliModels() {
        JSONArray models = mConfig.optJSONArray("models");
        if (models == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < models.length(); i++) {
            list.add(models.optString(i));
        }
        return list;
    }
}
