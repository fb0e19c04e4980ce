// Stand-in for the third-party platform SDK, which is not rebuilt here.
package com.game.sdk.reconstract.base;

public class Config {
    private static boolean isDebug = false;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }
}
