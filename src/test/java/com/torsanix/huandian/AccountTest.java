/*
 * Tests login, refused input and logout with a session that has run out, all driven through
 * AppTest's screen helpers against the test server. registeredPhone and logIn are package-level
 * helpers that AccountScreensTest also uses. registeredPhone writes a user straight into the
 * server's user map, and logIn goes through the real SMS code flow on the login screen. It then
 * hands the login screen's result back to the home, as the result would not reach it on its own
 * under Robolectric.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.torsanix.huandian.activity.LoginActivity;
import com.torsanix.huandian.activity.home.HomeActivity;

import org.junit.Test;

public class AccountTest extends AppTest {
    /**
     * Static, so every call in a run gets a new number, even across tests and classes that share
     * the server.
     */
    private static int phones;

    /** A phone number the server has registered (as the register screen does). */
    static String registeredPhone() {
        // A counter of 0 gives "13900020000", an 11-digit number like the one the login screen
        // expects.
        String phone = String.format("139%08d", 20000 + phones++);
        standin.ServerStandIn.User user = new standin.ServerStandIn.User();
        user.phone = "+86 " + phone;
        // These derived values let the tests check later what the app stored. For example, the
        // user sequence must be "2" followed by the phone number.
        user.seq = "2" + phone;
        user.inviteCv = "T" + phone;
        user.userNo = "88" + phone;
        server.users.put(user.phone, user);
        return phone;
    }

    /** Logs in on the login screen the home opened, and returns the home's answer. */
    static void logIn(HomeActivity home, Activity login, String phone) throws Exception {
        type(login, R.id.et_username, phone);
        click(login, R.id.tv_login_auth);
        until(() -> server.smsCodes.containsKey("+86 " + phone));
        type(login, R.id.et_regis_auth_code, server.smsCodes.get("+86 " + phone));
        click(login, R.id.tv_login);
        // Waits for the login screen to finish before its result is read; reading earlier would
        // find no result set.
        until(login::isFinishing);
        // Forwards both the code and the data of the login's result, so the home reacts as if
        // Android had delivered them.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    @Test
    public void myTabAsksForLoginThenOpens() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        Activity login = next(home);
        assertTrue(login instanceof LoginActivity);
        String phone = registeredPhone();
        logIn(home, login, phone);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("islogin", HuanDianApplication.sDataKeeper.get("islogin", ""));
        assertEquals("2" + phone, HuanDianApplication.sDataKeeper.get("userseq", ""));
        // Index 3 is the My tab, which the login was opened from, so the home is back where the
        // user started.
        assertEquals(3, home.homeVp.getCurrentItem());
        assertEquals("NO", HuanDianApplication.sDataKeeper.get("realnamestring", ""));
        String userNo = HuanDianApplication.sDataKeeper.get("userno", "");
        // The app groups the user number in fives. "8813900020000" becomes "88139 00020 000", and
        // the last three digits are left without a space.
        assertEquals("用户号：" + ("88" + phone).replaceAll("(.{5})", "$1 "), userNo);
        // The login request must carry the device environment parameter; the server keeps the
        // parameters of its last request.
        assertTrue(server.lastParameters.containsKey("loginDevEnv"));
    }

    @Test
    public void loginRefusesBadInput() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        Activity login = next(home);
        // Seven digits are refused on the phone itself, which is why the toast is checked at once
        // without until.
        type(login, R.id.et_username, "1391234");
        click(login, R.id.tv_login_auth);
        assertEquals("请输入11位手机号", toast());
        String phone = registeredPhone();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_regis_auth_code, "000000x");
        // With no dictionary cached, the login screen fetches it first (checkAPPCode).
        HuanDianApplication.sDataKeeper.remove("authorize_object_cv");
        HuanDianApplication.sDataKeeper.remove("query_all_order_by_page");
        click(login, R.id.tv_login);
        until(() -> "验证码错误".equals(toast()));
        // The value comes back from the dictionary fetch that the login screen made before its
        // login request.
        assertEquals("每日10:00更新", HuanDianApplication.sDataKeeper.get("query_all_order_by_page", ""));
        // A wrong code must store no token and must leave the screen open.
        assertEquals("", HuanDianApplication.sDataKeeper.get("token", ""));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void logOutEndsTheSessionAndExpiryOpensLogin() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        logIn(home, next(home), registeredPhone());
        String oldToken = HuanDianApplication.sDataKeeper.get("token", "");
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.torsanix.huandian.fragment.MyFragment) {
                // The right-hand view in the My tab's title opens settings.
                fragment.getView().findViewById(R.id.tv_right).performClick();
            }
        }
        Activity settings = next(home);
        click(settings, R.id.id_tv_setting_submit);
        // Exit asks for confirmation in a dialog, and confirming it ends the session.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_exit_submit).performClick();
        until(settings::isFinishing);
        // Result code 2 is how settings tells the home that the user logged out. The home answers
        // by going to tab 0, as checked below.
        assertEquals(2, shadowOf(settings).getResultCode());
        assertEquals("", HuanDianApplication.sDataKeeper.get("token", ""));
        // The server no longer knows the old session, so the token cannot be reused.
        assertNull(server.sessions.get(oldToken));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 2, null);
        assertEquals(0, home.homeVp.getCurrentItem());

        // A request made with the ended session is answered as expired: the app opens login once.
        HuanDianApplication.sDataKeeper.put("token", oldToken);
        HuanDianApplication.sDataKeeper.put("islogin", "islogin");
        Activity about = start(new android.content.Intent(home, com.torsanix.huandian.activity.mine.AuthentiactionTwoActivity.class));
        // The expired reply clears the stored token and shows the toast checked next.
        until(() -> HuanDianApplication.sDataKeeper.get("token", "").isEmpty());
        assertEquals("登录过期，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
