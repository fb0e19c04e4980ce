/*
 * Singleton that holds the logged-in user's SDKUserInfo and a local login flag, and forwards
 * account actions to Platform. Most actions are posted to the stored Activity's UI thread through
 * SDKCentral.getActivity, so an Activity must be stored first. The flag is set by loginVerify,
 * which SDKInit's loginSuccess calls after storing the user info, and is cleared by logout or the
 * platform logout callback. loginVerify then sends the user fields to the game as JSON with code
 * 200. Several hooks are empty or only log.
 */
package com.gm88.thirdskeleton;

import com.game.sdk.Platform;
import com.gm88.gmcore.SDKUserInfo;
import com.gm88.gmcore.core.ISDKUser;
import com.gm88.gmutils.SDKLog;

import org.json.JSONObject;

public class SDKUser implements ISDKUser {
    private static final String TAG = SDKUser.class.toString();

    private static SDKUser mInstance = null;
    private SDKUserInfo mUserInfo = null;
    /**
     * Local flag, separate from Platform.isLogin: login checks this one, while logout and
     * loginSwitch check the platform's.
     */
    private boolean mIsLogin = false;

    private SDKUser() {
        mIsLogin = false;
    }

    public static SDKUser getInstance() {
        if (mInstance == null) {
            mInstance = new SDKUser();
        }
        return mInstance;
    }


    @Override
    public void showAd(String data, String way) {

    }

    @Override
    public void showShare(String data, String way) {

    }

    /**
     * 绑定游客
     */
    @Override

    public void bindVisitor() {

    }

    @Override
    public void login() {
        SDKLog.d(TAG, "start login...");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When already logged in nothing is called and no callback is sent; before init
                // has succeeded the request is only logged, so the game receives no failure code.
                if (isLogin()) {
                    SDKLog.d(TAG, "islogin...");
                } else if (SDKCentral.getInstance().isInitSucc()){
                    Platform.getInstance().login();
                } else {
                    SDKLog.d(TAG,"请初始化成功后再调用登录...");
                }
            }
        });

    }

    @Override
    public void logout() {
        SDKLog.d(TAG, "logout...");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Platform.getInstance().isLogin()) {
                    Platform.getInstance().logout();
                }
            }
        });

        // Runs at once on the caller's thread, before the posted platform logout, so the user info
        // and the local flag are cleared even when the platform reports no login.
        clearUserInfo();

    }

    @Override
    public void loginSwitch() {
        SDKLog.d(TAG, "loginSwitch...");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Platform.getInstance().isLogin()) {
                    Platform.getInstance().loginSwitch();
                }
            }
        });
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }

    public void setmIsLogin(boolean loginStatus) {
        this.mIsLogin = loginStatus;
    }

    @Override
    public void showUserCenter() {
        SDKLog.d(TAG, "showUserCenter... ");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public SDKUserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    public void creatRole() {
        SDKLog.d(TAG, "creatRole...");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().creatRole();
            }
        });
    }

    @Override
    public void overBeginnerGuide() {
        SDKLog.d(TAG, "overBeginnerGruid...");
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().overBeginnerGuide();
            }
        });
    }

    @Override
    public void realNameCheck() {
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().realNameCheck();
            }
        });

    }

    public void setUserInfo(SDKUserInfo user) {
        this.mUserInfo = user;
    }

    private void clearUserInfo() {
        mUserInfo = null;
        mIsLogin = false;
    }


    @Override
    public void registRealName() {
        SDKLog.d(TAG,"registRealName...");
    }

    @Override
    public void antiAddiction() {
        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Makes the same platform realNameCheck call as realNameCheck above.
                Platform.getInstance().realNameCheck();
            }
        });

    }

    @Override
    public void showToolBar() {
        SDKLog.d(TAG,"showToolBar...");

        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The float view attaches to whichever Activity SDKCentral currently stores.
                Platform.getInstance().startFloatView(SDKCentral.getActivity());
            }
        });
    }

    @Override
    public void hideToolBar() {
        SDKLog.d(TAG,"hideToolBar...");

        SDKCentral.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void loginVerify() {
        SDKLog.d(TAG, "start to loginVerify...");
        // Set before the JSON is built, so the user counts as logged in even if reading the fields
        // fails.
        mIsLogin = true;

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("status", true);
            // Expects mUserInfo to be set, as loginSuccess does just before; a null here is caught
            // below like a JSON error.
            jObj.put("uid", mUserInfo.getUid());
            jObj.put("nickname", mUserInfo.getUserName());
            jObj.put("sid", mUserInfo.getSeesionId());
            jObj.put("token", mUserInfo.getAccessToken());

        } catch (Exception e) {
            SDKLog.w(TAG, "build login callback result error, ", e);
        }

        SDKLog.w(TAG, "login callback result built");
        // Sent even when building failed, carrying whatever keys were added before the error, at
        // least "status": true. For example, uid "42" and nickname "a" give
        // {"status":true,"uid":"42","nickname":"a",...}.
        SDKCentral.makeCallBack(200, jObj.toString());
    }
}
