// Stand-in for the third-party platform SDK, which is not rebuilt here.
package com.game.sdk.reconstract.listeners;

import com.game.sdk.reconstract.model.User;

public interface LoginCallback {
    void loginSuccess(User user);

    void loginFail(String msg);

    void loginCancel(String msg);
}
