// Stand-in for the third-party platform SDK, which is not rebuilt here.
package com.game.sdk.reconstract.listeners;

public interface RegistRealNameCallback {
    void registRealNameSuccChild();

    void registRealNameSuccMinor();

    void registRealNameSuccAudlt();

    void registRealNameFailed();
}
