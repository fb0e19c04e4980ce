// Stand-in for the third-party platform SDK, which is not rebuilt here.
package com.game.sdk.reconstract.utils;

import android.util.Log;

public class ULogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
