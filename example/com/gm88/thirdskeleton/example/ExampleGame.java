/*
 * Plays one scripted game session through the adapter under Robolectric and prints each callback's
 * what code and obj, asserting nothing. GameActivity sets the listener before init, so the
 * callbacks init produces have somewhere to go, then shows the splash and forwards resume, back
 * and destroy to SDKCentral. play() calls initApplication before it builds the activity, then
 * makes the user and payment calls one after another. The back press ends with the quit dialog
 * being confirmed and the main looper being idled before the controller tears the activity down.
 */
package com.gm88.thirdskeleton.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.gm88.gmcore.GmListener;
import com.gm88.thirdskeleton.SDKCentral;
import com.gm88.thirdskeleton.SDKSplashDialog;
import com.gm88.thirdskeleton.SDKUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's part: loads the adapter the way a game does and plays one session through it,
 * printing every callback. Robolectric is its host; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SDKCentral.getInstance().setListener(new GmListener() {
                @Override
                public void onCallBack(Message msg) {
                    System.out.println("callback " + msg.what + " " + msg.obj);
                }
            });
            SDKCentral.getInstance().init(this);
            new SDKSplashDialog(this).start();
        }

        @Override
        protected void onResume() {
            super.onResume();
            SDKCentral.getInstance().onResume();
        }

        @Override
        public void onBackPressed() {
            // super is not called, so the default finish does not happen; leaving goes through
            // SDKCentral, which SDKCentralTest expects to open a quit dialog.
            SDKCentral.getInstance().onBackPressed();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            SDKCentral.getInstance().onDestroy();
        }
    }

    @Test
    public void play() {
        SDKCentral central = SDKCentral.getInstance();
        SDKUser user = SDKUser.getInstance();
        central.initApplication(RuntimeEnvironment.getApplication());
        // Robolectric's setup() runs create, start and resume, so onCreate and onResume have both
        // reached SDKCentral before login is called.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();

        user.login();
        Map<String, String> role = new HashMap<>();
        role.put("dataType", "2");
        role.put("roleLevel", "1");
        // SDKCentralTest expects an empty roleName to be replaced by the logged-in nickname when
        // the role update reaches Platform.
        role.put("roleName", "");
        role.put("zoneName", "s1");
        central.submitRoleInfo(role);
        // amount is a JSON number here; SDKCentralTest shows an order written this way reaching
        // Platform with the amount printed as text, for example 12.
        central.pay("{\"orderId\":\"order-1\",\"productId\":\"gems_60\",\"productName\":\"60 gems\",\"amount\":6}");
        user.realNameCheck();
        user.showToolBar();
        user.loginSwitch();
        user.logout();

        game.get().onBackPressed();
        // The positive button confirms the quit, for which SDKCentralTest expects callback 500.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main thread before the activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // destroy() calls GameActivity.onDestroy and through it SDKCentral.onDestroy.
        game.pause().stop().destroy();
    }
}
