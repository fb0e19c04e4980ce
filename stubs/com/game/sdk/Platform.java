// Stand-in for the third-party platform SDK, which is not rebuilt here: sign-in is a local
// guest account, billing always answers unpaid, there is no identity service for the real-name
// check, and the float view and role calls only log what they receive.
package com.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.reconstract.listeners.InitCallback;
import com.game.sdk.reconstract.listeners.LoginCallback;
import com.game.sdk.reconstract.listeners.LogoutCallback;
import com.game.sdk.reconstract.listeners.PurchaseCallback;
import com.game.sdk.reconstract.listeners.RegistRealNameCallback;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;

import java.util.Arrays;
import java.util.UUID;

public class Platform {
    private static final String TAG = "Platform";
    private static final Platform INSTANCE = new Platform();

    // Public so that a test's own call can give the outcomes that this stand-in never gives.
    public LoginCallback loginCallback;
    public LogoutCallback logoutCallback;
    public PurchaseCallback purchaseCallback;
    public InitCallback initCallback;
    public RegistRealNameCallback realNameCallback;

    private boolean showLoginViewAuto = false;
    private boolean login = false;

    public static Platform getInstance() {
        return INSTANCE;
    }

    public void setShouldShowLoginViewAuto(boolean auto) {
        showLoginViewAuto = auto;
    }

    public void setCallbacks(LoginCallback loginCallback, LogoutCallback logoutCallback,
                             PurchaseCallback purchaseCallback, InitCallback initCallback,
                             RegistRealNameCallback realNameCallback) {
        this.loginCallback = loginCallback;
        this.logoutCallback = logoutCallback;
        this.purchaseCallback = purchaseCallback;
        this.initCallback = initCallback;
        this.realNameCallback = realNameCallback;
    }

    public void initPlatform(Activity activity, String appId) {
        Log.d(TAG, "initPlatform " + appId);
        if (appId == null || appId.isEmpty()) {
            initCallback.initFail();
            return;
        }
        initCallback.initSuccess();
        if (showLoginViewAuto) {
            login();
        }
    }

    /**
     * Signs in a new guest account.
     */
    public void login() {
        String uid = UUID.randomUUID().toString();
        login = true;
        loginCallback.loginSuccess(new User(uid, "guest_" + uid.substring(0, 8),
                UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public boolean isLogin() {
        return login;
    }

    public void logout() {
        login = false;
        logoutCallback.onLogoutSuccess();
    }

    public void loginSwitch() {
        logout();
        login();
    }

    public void exitApp() {
        Log.d(TAG, "exitApp");
        login = false;
    }

    /**
     * No billing service here: every order answers unpaid.
     */
    public void pay(Activity activity, Purchase purchase) {
        Log.d(TAG, "pay " + purchase.orderId + " " + purchase.productId + " "
                + purchase.productName + " " + purchase.amount);
        purchaseCallback.onFail("unpaid");
    }

    /**
     * No identity service here: the check always fails.
     */
    public void realNameCheck() {
        realNameCallback.registRealNameFailed();
    }

    public void creatRole() {
        Log.d(TAG, "creatRole");
    }

    public void updateRole(String level, String roleName, String serverId) {
        Log.d(TAG, "updateRole " + level + " " + roleName + " " + serverId);
    }

    public void overBeginnerGuide() {
        Log.d(TAG, "overBeginnerGuide");
    }

    public void startFloatView(Activity activity) {
        Log.d(TAG, "startFloatView " + activity);
    }

    public void floatResume(Activity activity) {
        Log.d(TAG, "floatResume " + activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
