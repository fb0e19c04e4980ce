// Stand-in for the third-party platform SDK, which is not rebuilt here: its application hooks only log.
package com.game.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class GMSDK {
    private static final String TAG = "GMSDK";

    public static void initApp(Application app) {
        Log.d(TAG, "initApp " + app);
    }

    public static void attachBaseContext(Context context) {
        Log.d(TAG, "attachBaseContext " + context);
    }
}
