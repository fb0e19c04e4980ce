// Stand-in for the gmcore module that loads this adapter: what the core calls on a channel.
package com.gm88.gmcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.Map;

public interface ISDKCentral {
    void initApplication(Application app);

    boolean requestPermissions(Activity activity);

    void initGM(Context context);

    void init(Activity activity);

    void pay(Map<String, String> data);

    void pay(String data);

    void onAttachedToWindow();

    void onStart();

    void onResume();

    void onRestart();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();

    void quit();

    void setShareBitmap(Bitmap map);

    String getAppId();

    String getAppKey();

    String getChannelId();

    String getUserId();

    void submitRoleInfo(String data);

    void submitRoleInfo(Map<String, String> data);
}
