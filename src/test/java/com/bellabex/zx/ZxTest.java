/*
 * Robolectric tests that start the Zx activity and call Sdk's static entry points as the native
 * game would. A BaseSdk shadow records each native callback in order, and the third-party stubs
 * write to android.util.Log, so tests check the recorded answers and per-tag logs.
 */
package com.bellabex.zx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.bellabex.contant.SdkContants;
import com.bellabex.sdk.Sdk;
import com.bellabex.sdklib.BaseSdk;
import com.selnelix.sgjflr.ly5.wxapi.WXEntryActivity;
import com.vstargame.define.GPOrder;
import com.vstargame.payment.VstarGameIABListener;
import com.vstargame.sdks.game.VstarGameSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ZxTest.Game.class)
public class ZxTest {

    /** Plays the native game: records what it hears. */
    @Implements(BaseSdk.class)
    public static class Game {
        /**
         * Static and shared by all tests, so start clears it before building the activity; entries
         * keep call order, so index 0 is the init answer.
         */
        static final List<String> heard = new ArrayList<>();

        @Implementation
        protected static void nativeInitFinish(int code) {
            heard.add("init " + code);
        }

        @Implementation
        protected static void nativeLoginPanel(int code, String msg) {
            heard.add(code + " " + msg);
        }
    }

    private ActivityController<Zx> app;

    @Before
    public void start() {
        Game.heard.clear();
        app = Robolectric.buildActivity(Zx.class).setup();
    }

    @After
    public void stop() {
        app.pause().stop().destroy();
    }

    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        // Newline-joined so one contains check can match consecutive messages.
        ShadowLog.getLogsForTag(tag).forEach(log -> text.append(log.msg).append('\n'));
        return text.toString();
    }

    /**
     * Expects a success answer: "0", a space, then user JSON, which substring(2) starts at.
     */
    private static String userid(int answer) throws Exception {
        String heard = Game.heard.get(answer);
        assertTrue(heard, heard.startsWith("0 {"));
        JSONObject user = new JSONObject(heard.substring(2));
        assertFalse(user.getString("token").isEmpty());
        return user.getString("userid");
    }

    @Test
    public void start_setsUpScreenSdksAndPayment() {
        Zx zx = app.get();
        assertNotEquals(0, zx.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, zx.getRequestedOrientation());
        assertEquals(List.of("init 0"), Game.heard);
        assertTrue(logs("VstarGameSDK").contains("initPayment [com.animearena.60, com.animearena.300, "
                + "com.animearena.600, com.animearena.1200, com.animearena.3000, com.animearena.6000, com.animearena.vip]"));
        // The VstarGameSDK stub always reports billing setup as failed, so a toast is expected.
        assertEquals("Google Play 初始化失败", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("AppsFlyerLib").contains("event install"));
        Intent weChat = new Intent().setClassName(zx, WXEntryActivity.class.getName());
        assertNotNull(zx.getPackageManager().resolveActivity(weChat, 0));
    }

    @Test
    public void login_answersUserAndTracksRegistration() throws Exception {
        // Called on the main thread, where runOnUiThread runs the task at once, so the answer is
        // there on return.
        Sdk.SDKLogin("");
        assertFalse(userid(1).isEmpty());
        assertTrue(logs("AppsFlyerLib").contains("event registration"));
    }

    @Test
    public void switchAccount_logsOutThenLogsIn() throws Exception {
        Sdk.SDKLogin("");
        // The stub logs out an existing user before making a new guest, so answers run: 1 login, 2
        // logout, 3 login.
        Sdk.SDKLogin("");
        // Keeps the next check meaningful: a success answer would start with 0.
        assertNotEquals(0, SdkContants.LOGOUT_CODE);
        assertEquals(SdkContants.LOGOUT_CODE + " ", Game.heard.get(2));
        assertNotEquals(userid(1), userid(3));
    }

    @Test
    public void roleInfo_isReportedAndKeptForPayments() throws Exception {
        Sdk.SDKLogin("");
        // Neither this type nor a SetRoleInfo lacking role_level is expected to produce a report.
        Sdk.SDKCommonHandle("{\"type\":\"Other\",\"server_id\":\"s0\",\"server_name\":\"Zero\",\"role_id\":\"r0\","
                + "\"role_name\":\"Ann\",\"role_level\":1}");
        Sdk.SDKCommonHandle("{\"type\":\"SetRoleInfo\",\"server_id\":\"s2\",\"server_name\":\"Two\",\"role_id\":\"r2\","
                + "\"role_name\":\"Ann\"}");
        assertFalse(logs("VstarGameSDK").contains("roleReport"));

        Sdk.SDKCommonHandle("{\"type\":\"SetRoleInfo\",\"server_id\":\"s1\",\"server_name\":\"One\",\"role_id\":\"r1\","
                + "\"role_name\":\"Bob\",\"role_level\":12}");
        assertTrue(logs("VstarGameSDK").contains("roleReport profession s1 One r1 Bob 12"));
        Sdk.SDKPay("{\"price\":100,\"order_no\":\"B2\"}");
        // The payment must carry the last reported role and the logged-in user id.
        assertTrue(logs("VstarGameSDK").contains("paymentDefault s1 One " + userid(1) + " r1 Bob "));
    }

    @Test
    public void pay_requestsProductAndTracksOnlySuccess() {
        // Unparseable input falls back to price 0.0, a null order number and the default product.
        Sdk.SDKPay("not json");
        assertTrue(logs("VstarGameSDK").contains(" com.animearena.60 钻石 0.0 USD null\n"));
        // Price is in hundredths: 1299 is expected to appear as 12.99.
        Sdk.SDKPay("{\"price\":1299,\"order_no\":\"A1\",\"consume_code\":\"com.animearena.300\"}");
        assertEquals("payCode:com.animearena.300", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("VstarGameSDK").contains(" com.animearena.300 钻石 12.99 USD A1\n"));
        Sdk.SDKPay("{\"price\":1299,\"order_no\":\"A2\"}");
        assertTrue(logs("VstarGameSDK").contains(" com.animearena.60 钻石 12.99 USD A2\n"));
        // The stub answers every payment with start then failure, so no purchase is tracked yet.
        assertFalse(logs("AppsFlyerLib").contains("purchase"));

        // Pulls the listener Zx registered from the stub's private field and reports a success
        // directly.
        VstarGameIABListener billing = ReflectionHelpers.getField(VstarGameSDK.getInstance(), "iabListener");
        billing.paymentSuccess(new GPOrder());
        assertTrue(logs("AppsFlyerLib").contains("event purchase 12.99\n"));
    }

    @Test
    public void resultsAndLifecycle_reachTheSdks() {
        Zx zx = app.get();
        Intent intent = new Intent(zx, WXEntryActivity.class);
        zx.startActivityForResult(intent, 7);
        shadowOf(zx).receiveResult(intent, -1, null);
        // Request code 7 and result -1, Activity.RESULT_OK, must reach the share controller
        // unchanged.
        assertTrue(logs("CCUMSocialController").contains("result 7 -1"));

        app.pause().stop().destroy();
        // Lifecycle calls must reach the stub in this order with nothing logged between them.
        assertTrue(logs("VstarGameSDK").contains("onResume\nonPause\ndestroy"));
        // A second activity must get a new ZxSdk bound to it, which needs the destroyed one's
        // singleton cleared.
        app = Robolectric.buildActivity(Zx.class).setup();
        BaseSdk next = ReflectionHelpers.getField(Sdk.getInstance(), "mBaseSdk");
        assertTrue(next instanceof ZxSdk);
        assertSame(app.get(), next.GetActivity());
    }
}
