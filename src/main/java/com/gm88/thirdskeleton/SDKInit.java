/*
 * Static setup that wires the platform SDK to SDKCentral. initApplication and attachBaseContext
 * forward the Application and base context to GMSDK, and initApplication also runs module classes
 * listed in config by reflection. init, called from SDKCentral.init after the Activity is stored,
 * sets the debug flag from the appMode config value. It then, on the UI thread, registers login,
 * logout, purchase, init and real-name callbacks with Platform before calling initPlatform with
 * the configured app id. Those callbacks update SDKUser and SDKCentral state and report each
 * outcome to the game through SDKCentral.makeCallBack.
 */
package com.gm88.thirdskeleton;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.game.sdk.GMSDK;
import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.listeners.InitCallback;
import com.game.sdk.reconstract.listeners.LoginCallback;
import com.game.sdk.reconstract.listeners.LogoutCallback;
import com.game.sdk.reconstract.listeners.PurchaseCallback;
import com.game.sdk.reconstract.listeners.RegistRealNameCallback;
import com.game.sdk.reconstract.model.Purchase;
import com.game.sdk.reconstract.model.User;
import com.gm88.gmcore.SDKConfigManager;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmutils.SDKLog;

import java.lang.reflect.Method;
import java.util.List;

public class SDKInit {

    private static final String TAG = SDKInit.class.toString();


    protected static void init() {
        SDKLog.d(TAG, "start init    LioN");
        // If no Activity is stored, no callbacks are registered, the platform is not initialised
        // and no init code reaches the game.
        Activity activity = SDKCentral.getActivity();
        if (null == activity) {
            SDKLog.e(TAG, "init failed, context is null !!!");
            return;
        }

        // Runs before registration so Config's debug flag is already set when initPlatform is
        // called.
        getDebug(activity);
        SDKLog.d(TAG, "debug   " + Config.isDebug());

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               //初始化sdk
                Platform.getInstance().setShouldShowLoginViewAuto(true);
                // Registered before initPlatform is called, so the InitCallback is already in
                // place to receive its result.
                Platform.getInstance().setCallbacks(new LoginCallback() {
                    @Override
                    public void loginSuccess(User user) {
                        SDKLog.d(TAG,"login succ...");

                        // An existing SDKUserInfo is reused so fields not set here are kept;
                        // otherwise a new one is created. The four platform user fields are copied
                        // in before loginVerify, which reads them to build the JSON sent as code
                        // 200.
                        SDKUserInfo userInfo = SDKUser.getInstance().getUserInfo();
                        if (userInfo == null) {
                            userInfo = new SDKUserInfo();
                        }

                        userInfo.setUserName(user.getNickName());
                        userInfo.setAccessToken(user.getToken());
                        userInfo.setSeesionId(user.getSid());
                        userInfo.setUid(user.getUid());
                        SDKUser.getInstance().setUserInfo(userInfo);

                        SDKUser.getInstance().loginVerify();
                    }

                    @Override
                    public void loginFail(String s) {
                        SDKLog.d(TAG,"login failed...:"+s);
                        // Login failure and cancel go straight to the game as 201 and 202 with the
                        // platform message appended; SDKUser's login flag is left unchanged.
                        SDKCentral.makeCallBack(201, "登陆验证失败:" + s);
                    }

                    @Override
                    public void loginCancel(String s) {
                        SDKLog.d(TAG,"loginCancel...:"+s);
                        SDKCentral.makeCallBack(202, "登陆验证取消:" + s);
                    }
                }, new LogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        // Clears only the login flag; the stored SDKUserInfo stays until
                        // SDKUser.logout clears it.
                        SDKUser.getInstance().setmIsLogin(false);
                        SDKCentral.makeCallBack(300, "User logout Succ...");
                    }

                    @Override
                    public void onLogoutFail() {
                        SDKCentral.makeCallBack(301, "User logout Failed...");
                    }
                }, new PurchaseCallback() {
                    @Override
                    public void onSuccess(String orderId, Purchase paymentInfo) {
                        // Success sends code 400 with an empty payload; orderId and paymentInfo
                        // are not forwarded.
                        SDKCentral.makeCallBack(400, "");
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        SDKCentral.makeCallBack(401, "pay failed:" + errorMsg);
                    }

                    @Override
                    public void onCancel(String cancelMsg) {
                        SDKCentral.makeCallBack(402, "pay cancel:" + cancelMsg);
                    }
                }, new InitCallback() {
                    @Override
                    public void initSuccess() {
                        // Sets the flag that SDKUser.login checks before starting platform login,
                        // then reports 100; initFail resets it and reports 101.
                        SDKCentral.getInstance().setInitSucc(true);
                        SDKCentral.makeCallBack(100, "INIT_SUCCESS");
                    }

                    @Override
                    public void initFail() {
                        SDKCentral.getInstance().setInitSucc(false);
                        SDKCentral.makeCallBack(101, "INIT_FALIED");
                    }
                }, new RegistRealNameCallback() {
                    @Override
                    public void registRealNameSuccChild() {
                        // All real-name outcomes share code 609 and differ only in the payload:
                        // 601, 602 and 603 for the child, minor and adult success callbacks, and
                        // 600 for failure.
                        SDKCentral.makeCallBack(609, 601);
                    }

                    @Override
                    public void registRealNameSuccMinor() {
                        SDKCentral.makeCallBack(609, 602);
                    }

                    @Override
                    public void registRealNameSuccAudlt() {
                        SDKCentral.makeCallBack(609, 603);
                    }

                    @Override
                    public void registRealNameFailed() {
                        SDKCentral.makeCallBack(609, 600);

                    }
                });
                // The app id comes from SDKConfigManager for the same Activity.
                Platform.getInstance().initPlatform(activity, SDKConfigManager.getInstance(activity).getAppId());
            }
        });
    }

    public static void getDebug(Context context) {
        SDKLog.e(TAG, "start  getDebug");
        String appMode = SDKConfigManager.getInstance(context).getValue("gameinfo", "appMode");
        // Only the exact value "release" turns debug off; any other value, including "Release",
        // turns it on.
        if (appMode.equals("release")) {

            Config.setIsDebug(false);
        } else {


            Config.setIsDebug(true);
        }
    }

    /**
     * GMSDK is set up first, then the configured modules.
     */
    protected static void initApplication(Application app) {
        GMSDK.initApp(app);
        initMiliModels(app);
    }

    protected static void initApp(Context context) {

    }

    protected static void attachBaseContext(Context context) {
        GMSDK.attachBaseContext(context);

    }

    /**
     * 依次调用配置中各模块类的静态 init(Context) 方法
     *
     * @param context
     */
    private static void initMiliModels(Context context) {
        List<String> modelPaths = SDKConfigManager.getInstance(context).readMiliModels();
        // A null list means no modules are configured, so nothing is loaded.
        if (modelPaths == null) {
            return;
        }

        for (String path : modelPaths) {
            try {
                Class modelClass = Class.forName(path);
                // getDeclaredMethod finds only a method declared on that class itself that takes a
                // single Context; invoke passes the Class as receiver, which a static method
                // ignores.
                Method method = modelClass.getDeclaredMethod("init", Context.class);
                method.invoke(modelClass, context);

            } catch (Exception e) {
                // A failure loading or running one module is logged and the loop moves on, so one
                // bad entry does not stop the rest.
                SDKLog.e(TAG, "init modle error，" + " model name:" + path, e);
            }
        }

    }
}
