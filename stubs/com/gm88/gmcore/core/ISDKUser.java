// Stand-in for the gmcore module that loads this adapter: what the core calls on a channel's user.
package com.gm88.gmcore.core;

import com.gm88.gmcore.SDKUserInfo;

public interface ISDKUser {
    void showAd(String data, String way);

    void showShare(String data, String way);

    void bindVisitor();

    void login();

    void logout();

    void loginSwitch();

    boolean isLogin();

    void showUserCenter();

    SDKUserInfo getUserInfo();

    void creatRole();

    void overBeginnerGuide();

    void realNameCheck();

    void registRealName();

    void antiAddiction();

    void showToolBar();

    void hideToolBar();

    void loginVerify();
}
