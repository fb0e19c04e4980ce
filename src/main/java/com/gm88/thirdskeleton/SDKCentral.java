/*
 * Singleton bridge between the game and the platform SDK: it holds the current Activity, the
 * game's GmListener and an init-success flag, and forwards lifecycle, payment, role and exit calls
 * to Platform, SDKPay and SDKInit. Results from those layers come back through makeCallBack, which
 * wraps a numeric code and payload in an android.os.Message and hands it to the listener.
 * setListener must be called before init, because init returns without doing anything when no
 * listener is set. init also stores the Activity that SDKInit, SDKUser and the config getters here
 * later read through getActivity.
 */
package com.gm88.thirdskeleton;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.annotation.NonNull;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.utils.ULogUtil;
import com.gm88.gmcore.GM;
import com.gm88.gmcore.GmListener;
import com.gm88.gmcore.SDKConfigManager;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmcore.SDKUtil;
import com.gm88.gmcore.core.ISDKCentral;
import com.gm88.gmutils.SDKLog;

import java.util.Map;

public class SDKCentral implements ISDKCentral {

    private static SDKCentral mInstance = null;
    private static final String TAG = SDKCentral.class.toString();

    /**
     * Set by init or setActivity and read statically through getActivity by SDKInit, SDKUser and
     * the config getters in this class.
     */
    private Activity mActivity;

    /**
     * Written by the InitCallback that SDKInit registers; SDKUser.login checks it before starting
     * platform login.
     */
    private boolean initSucc = false;
    private GmListener mListener;

    private SDKCentral() {
    }

    public static SDKCentral getInstance() {
        if (mInstance == null) {
            mInstance = new SDKCentral();
        }
        return mInstance;
    }

    /**
     * Static shortcut so other classes reach the stored Activity without holding the instance;
     * returns null until init or setActivity has stored one.
     */
    public static Activity getActivity() {
        return getInstance().mActivity;
    }

    /**
     * A null listener is logged and ignored, so any earlier listener stays in place.
     */
    public void setListener(GmListener listener) {
        if (null == listener) {
            SDKLog.d(TAG, "回调不能为空，请设置listener");
            return;
        }
        mListener = listener;
    }

    public boolean isInitSucc() {
        return initSucc;
    }

    public void setInitSucc(boolean initSucc) {
        this.initSucc = initSucc;
    }

    /**
     * A null Activity is logged and ignored, keeping the previously stored one.
     */
    public void setActivity(Activity activity) {
        if (null == activity) {
            SDKLog.d(TAG, "[setActivity]  activity is null");
            return;
        }
        mActivity = activity;
    }

    @Override
    public void initApplication(Application app) {
        SDKLog.d(TAG, "init Application ... ");
        SDKInit.initApplication(app);
    }

    public String getChannel(Activity activity) {
        return null;
    }

    @Override
    public boolean requestPermissions(Activity activity) {
        return false;
    }

    protected GmListener getListener() {
        return mListener;
    }

    @Override
    public void initGM(Context context) {


    }

    public void attachBaseContext(Context base) {
        SDKInit.attachBaseContext(base);
    }

    /**
     * Stops early when no listener is set, leaving initSucc false and sending no callback, since
     * every result of SDKInit.init reaches the game only through that listener.
     */
    @Override
    public void init(Activity activity) {
        if (!hasSetListener()) {
            return;
        }

        SDKLog.d(TAG, "start to init MiliSdk. versionName："
                + SDKConfigManager.getInstance(activity).getMiliSdkVersionName());
        SDKLog.d(TAG, "init ... ");
        // Stored before SDKInit.init runs, because SDKInit reads it through getActivity and aborts
        // if it is null.
        mActivity = activity;
        SDKInit.init();

    }

    private boolean hasSetListener() {
        if (mListener == null) {
            SDKLog.w(TAG, "did not set the listener. init failed");
            return false;
        }
        return true;
    }

    /**
     * The map and JSON-string forms both go through SDKUtil.buildSDKPayInfoBean into the same
     * SDKPay call; payment results return through the PurchaseCallback registered in SDKInit as
     * codes 400, 401 or 402.
     */
    @Override
    public void pay(Map<String, String> data) {
        SDKLog.d(TAG, "pay with map params...");

        SDKPay.getInstance().pay(SDKUtil.buildSDKPayInfoBean(data));
    }

    @Override
    public void pay(String data) {
        SDKLog.d(TAG, "pay with json params...");
        SDKPay.getInstance().pay(SDKUtil.buildSDKPayInfoBean(data));
    }

    @Override
    public void onAttachedToWindow() {
        SDKLog.d(TAG, "onAttachedToWindow");
    }

    @Override
    public void onStart() {
        SDKLog.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        SDKLog.d(TAG, "onResume");
        // Uses the stored Activity rather than a parameter, so the float view resumes on whichever
        // Activity init or setActivity last recorded.
        Platform.getInstance().floatResume(getActivity());
    }

    @Override
    public void onRestart() {
        SDKLog.d(TAG, "onRestart");
    }

    @Override
    public void onPause() {
        SDKLog.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        SDKLog.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        SDKLog.d(TAG, "onDestroy");
        // Destroying the host Activity also calls the platform's exitApp.
        Platform.getInstance().exitApp();
    }


    @Override
    public void onNewIntent(Intent intent) {
        SDKLog.d(TAG, "onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLog.d(TAG, "onActivityResult");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SDKLog.d(TAG, "onRequestPermissionsResult");

        Platform.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onBackPressed() {
        SDKLog.d(TAG, "onBackPressed");
        // Each back press opens the quit dialog through quitDialog.
        quitDialog();
    }

    /**
     * 弹出退出app的dialog
     */
    public void quitDialog() {
        //退出游戏
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted through runOnUiThread so the dialog is built on the main thread whichever
                // thread called quitDialog.
                GM.showQuitDialg();
            }
        });


    }

    @Override
    public void quit() {
        // Exit is reported to the game as code 500 with payload "game_exit"; nothing is sent to
        // the platform here.
        makeCallBack(500, "game_exit");
    }

    @Override
    public void setShareBitmap(Bitmap map) {


    }

    @Override
    public String getAppId() {
        // Each config getter looks up SDKConfigManager for the stored Activity on every call, so
        // it depends on init or setActivity having stored one.
        return SDKConfigManager.getInstance(getActivity()).getAppId();
    }

    @Override
    public String getAppKey() {
        return SDKConfigManager.getInstance(getActivity()).getAppKey();
    }

    @Override
    public String getChannelId() {
        return SDKConfigManager.getInstance(getActivity()).getChannelId();
    }



    @Override
    public String getUserId() {
        // Returns an empty string, not null, when the platform reports no login or no user info is
        // stored; otherwise the uid copied in by loginSuccess in SDKInit.
        if (!Platform.getInstance().isLogin()){
            SDKLog.w(TAG, "user is not on login success status");
            return "";
        }

        SDKUserInfo user = SDKUser.getInstance().getUserInfo();
        if (user == null) {
            SDKLog.w(TAG, "userInfo is null");
            return "";
        }
        return user.getUid();
    }

    @Override
    public void submitRoleInfo(String data) {

    }

    @Override
    public void submitRoleInfo(Map<String, String> data) {
        String dataType = data.get("dataType");
        String game_level = data.get("roleLevel");
        String role_name = data.get("roleName");
        ULogUtil.d(TAG, "dataType -->" + dataType + "/t  game_level-->" + game_level + "/t role_name-->" + role_name);
        // A missing or empty roleName falls back to the nickname stored at login; for example
        // {roleName: ""} sends the platform that nickname instead.
        if (null == role_name || role_name.isEmpty() || role_name.equals("")) {
            role_name = SDKUser.getInstance().getUserInfo().getUserName();
        }
        String server_id = data.get("zoneName");

        // dataType "2" calls creatRole before the role update; other values only update level,
        // name and zoneName, which is passed as the server id.
        if (dataType.equals("2")){
            Platform.getInstance().creatRole();
        }
        Platform.getInstance().updateRole(game_level,role_name,server_id);
    }


    /**
     * Static so SDKInit's platform callbacks and SDKUser can report results. Without a listener
     * the message is dropped with a warning. Each call builds a new Message with what set to the
     * code and obj to the payload, and delivers it directly on the calling thread.
     */
    protected static void makeCallBack(int msgCode, Object msgObj) {
        if (getInstance().getListener() == null) {
            SDKLog.w(TAG, "game did not set the listener...");
            return;
        }

        Message msg = new Message();
        msg.what = msgCode;
        msg.obj = msgObj;
        getInstance().getListener().onCallBack(msg);
    }

}
