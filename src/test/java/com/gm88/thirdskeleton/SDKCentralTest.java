package com.gm88.thirdskeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.base.Config;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs a game runs through SDKCentral and SDKUser; each test starts after a fresh init, which
 * logs the guest in.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKCentralTest {

    /**
     * Messages in arrival order; last() and the index checks depend on that order.
     */
    private final List<Message> calls = new ArrayList<>();
    private final SDKCentral central = SDKCentral.getInstance();
    private final SDKUser user = SDKUser.getInstance();
    private final Platform platform = Platform.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before init so init's own callbacks are recorded.
        central.setListener(calls::add);
        // Reset to false so that the later isDebug() check proves init itself turned it on.
        Config.setIsDebug(false);
        central.init(activity);
    }

    /**
     * Formats the newest message as "what obj", for example 401 with "pay failed:unpaid" gives
     * "401 pay failed:unpaid"; it throws when nothing has been recorded.
     */
    private String last() {
        Message msg = calls.get(calls.size() - 1);
        return msg.what + " " + msg.obj;
    }

    /**
     * Each message is followed by a newline so tests can compare exact sequences; tests call
     * ShadowLog.clear() first to limit the result to the calls under test.
     */
    private String platformLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Platform")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * Reads arguments in key, value pairs: map("a","1","b","2") gives {a=1, b=2}. A repeated key
     * keeps its later value, and an odd count throws on the last key.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    @Test
    public void initSucceedsThenLogsTheGuestIn() throws Exception {
        // Exactly two: init success, then the automatic guest login.
        assertEquals(2, calls.size());
        assertEquals(100, calls.get(0).what);
        assertEquals("INIT_SUCCESS", calls.get(0).obj);
        assertEquals(200, calls.get(1).what);
        JSONObject login = new JSONObject((String) calls.get(1).obj);
        assertTrue(login.getBoolean("status"));
        assertEquals(login.getString("uid"), central.getUserId());
        assertTrue(login.getString("nickname").startsWith("guest_"));
        assertFalse(login.getString("sid").isEmpty());
        assertFalse(login.getString("token").isEmpty());
        assertTrue(user.isLogin());
        assertTrue(central.isInitSucc());
        // gm_config.json ships appMode "debug"
        assertTrue(Config.isDebug());

        platform.initPlatform(activity, "");
        assertEquals("101 INIT_FALIED", last());
        assertFalse(central.isInitSucc());
    }

    @Test
    public void loginOnlyWhenLoggedOutAfterInit() {
        // Already logged in since setUp, so login adds nothing and the count stays 2.
        user.login();
        assertEquals(2, calls.size());

        // logout adds 300 (count 3); with the init flag false, the next login adds nothing and the
        // count is still 3.
        user.logout();
        central.setInitSucc(false);
        user.login();
        assertEquals(3, calls.size());

        // With the flag restored, login runs and its 200 lands at index 3.
        central.setInitSucc(true);
        user.login();
        assertEquals(200, calls.get(3).what);

        platform.loginCallback.loginFail("bad");
        assertEquals("201 登陆验证失败:bad", last());
        platform.loginCallback.loginCancel("back");
        assertEquals("202 登陆验证取消:back", last());
    }

    @Test
    public void switchLogsInANewGuestAndLogoutClearsTheUser() throws Exception {
        String uid = central.getUserId();
        user.loginSwitch();
        assertEquals("300 User logout Succ...", calls.get(2).what + " " + calls.get(2).obj);
        assertEquals(200, calls.get(3).what);
        String newUid = new JSONObject((String) calls.get(3).obj).getString("uid");
        assertNotEquals(uid, newUid);
        assertEquals(newUid, central.getUserId());

        user.logout();
        assertEquals("300 User logout Succ...", last());
        assertFalse(user.isLogin());
        assertNull(user.getUserInfo());
        // After logout the user id is an empty string, not null.
        assertEquals("", central.getUserId());
    }

    @Test
    public void payReachesPlatformAndReportsItsOutcome() {
        central.pay(map("orderId", "o1", "productId", "p1", "productName", "gems", "amount", "6"));
        assertEquals("401 pay failed:unpaid", last());
        assertTrue(platformLog().contains("pay o1 p1 gems 6\n"));

        central.pay("{\"orderId\":\"o2\",\"productId\":\"p2\",\"productName\":\"gold\",\"amount\":12}");
        assertEquals("401 pay failed:unpaid", last());
        assertTrue(platformLog().contains("pay o2 p2 gold 12\n"));

        // Cleared so that the check below sees only this call; unreadable text is expected to give
        // 401 without reaching Platform.
        ShadowLog.clear();
        central.pay("not json");
        assertEquals("401 pay failed:pay info is null", last());
        assertFalse(platformLog().contains("pay "));

        // A success with a null Purchase is expected to give 400 with empty text.
        platform.purchaseCallback.onSuccess("o1", null);
        assertEquals("400 ", last());
        platform.purchaseCallback.onCancel("closed");
        assertEquals("402 pay cancel:closed", last());
    }

    @Test
    public void submitRoleInfoCreatesRoleAndFallsBackToNickname() {
        // Read first, because an empty roleName is expected to fall back to this nickname.
        String nickname = user.getUserInfo().getUserName();
        ShadowLog.clear();
        // dataType "2" expects creatRole and then updateRole, for example "updateRole 1
        // guest_xxxxxxxx s1".
        central.submitRoleInfo(map("dataType", "2", "roleLevel", "1", "roleName", "", "zoneName", "s1"));
        assertEquals("creatRole\nupdateRole 1 " + nickname + " s1\n", platformLog());

        ShadowLog.clear();
        // dataType "3" expects only updateRole, with the given name.
        central.submitRoleInfo(map("dataType", "3", "roleLevel", "9", "roleName", "hero", "zoneName", "s2"));
        assertEquals("updateRole 9 hero s2\n", platformLog());
    }

    @Test
    public void configValuesComeFromGmConfig() {
        // Expected to match the gameinfo section of the gm_config.json asset.
        assertEquals("1001", central.getAppId());
        assertEquals("demo_app_key", central.getAppKey());
        assertEquals("demo_channel", central.getChannelId());
    }

    @Test
    public void realNameResultsShareCode609() {
        user.realNameCheck();
        assertEquals("609 600", last());
        calls.clear();
        user.antiAddiction();
        assertEquals("609 600", last());
        platform.realNameCallback.registRealNameSuccChild();
        assertEquals("609 601", last());
        platform.realNameCallback.registRealNameSuccMinor();
        assertEquals("609 602", last());
        platform.realNameCallback.registRealNameSuccAudlt();
        assertEquals("609 603", last());
    }

    @Test
    public void backOpensQuitDialogAndConfirmExits() {
        // Opens the quit dialog; confirming it and idling the main looper is expected to give 500.
        central.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500 game_exit", last());
    }

    @Test
    public void lifecycleAndToolbarCallsReachPlatform() {
        ShadowLog.clear();
        // Log lines follow call order: onResume gives floatResume, and showToolBar gives
        // startFloatView.
        central.onResume();
        user.showToolBar();
        user.creatRole();
        user.overBeginnerGuide();
        assertEquals("floatResume " + activity + "\nstartFloatView " + activity
                + "\ncreatRole\noverBeginnerGuide\n", platformLog());

        // Expects Platform's login flag to be cleared by onDestroy.
        central.onDestroy();
        assertFalse(platform.isLogin());

        // Expects initApplication to reach GMSDK.initApp, whose log is the first under "GMSDK"
        // since the clear above.
        central.initApplication(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag("GMSDK").get(0).msg.startsWith("initApp "));
    }
}
