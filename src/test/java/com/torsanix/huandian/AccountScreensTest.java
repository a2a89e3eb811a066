/*
 * Drives the account screens under Robolectric through AppTest's helpers. The flows covered are
 * registration, the About screen's update offer, the real-name check with ID card photos, and the
 * rows of the My tab. Each test taps views, types text and waits with until for replies from the
 * test server. It then checks the server's records, the values the app stored in sDataKeeper,
 * toasts and the screens that were started. The server object is static and shared, so a test that
 * changes one of its settings restores it in a finally block. Login comes from AccountTest's
 * helpers.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.torsanix.huandian.activity.AuthentiactionActivity;
import com.torsanix.huandian.activity.RegisterActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.mine.AboutActivity;
import com.torsanix.huandian.activity.mine.AuthentiactionTwoActivity;
import com.torsanix.huandian.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class AccountScreensTest extends AppTest {
    /**
     * Finds the My tab by fragment type rather than by position. It fails the test if the tab's
     * fragment has not been created yet.
     */
    private static View myTab(HomeActivity home) {
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    /** Picks a photo for one side of the ID card, as the system picker hands it back. */
    private static void pick(Activity auth, int side, File photo) {
        // The tap makes the screen start the system picker for a result. The shadow records that
        // start, and receiveResult answers it with the file's URI as if the user had chosen it.
        click(auth, side);
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Picks a readable photo for a side and waits until the side's reading has come back from the server. */
    private static void readCard(Activity auth, int side) throws Exception {
        // A three-byte file under the cache dir, with one name per side, is enough for a photo the
        // server will read.
        File photo = new File(auth.getCacheDir(), "card" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        pick(auth, side, photo);
        // The readings are private fields, so they are read by reflection. Any side other than the
        // front maps to the reverse field. until fails the test after 10 s of real time.
        until(() -> org.robolectric.util.ReflectionHelpers.getField(auth,
                side == R.id.img_pzheng ? "frontSideOfIdCardBean" : "reverseSideOfIdCard") != null);
    }

    private static int registerReceivers() {
        // Counts the receivers registered for the register screen's action, so a screen that
        // registers twice, or never unregisters, shows up as a count other than 1 or 0.
        return shadowOf(RuntimeEnvironmentApp()).getReceiversForIntent(new Intent("com.torsanix.huandian.utils.jsutil.reg")).size();
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        Activity login = next(home);
        click(login, R.id.tv_right);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        // Android 14 refuses the screen's receiver, registered without an exported flag, once the app targets 34.
        assertTrue(register.getApplicationInfo().targetSdkVersion < 34);
        String phone = "13700000001";
        type(register, R.id.et_username, phone);
        click(register, R.id.tv_regis_auth);
        // The server keys SMS codes and users by the phone number with a "+86 " prefix.
        until(() -> server.smsCodes.containsKey("+86 " + phone));
        type(register, R.id.et_regis_auth_code, server.smsCodes.get("+86 " + phone));
        click(register, R.id.chk_pay_treaty);
        click(register, R.id.id_tv_register);
        // A non-empty stored token is the first sign that registration also logged in.
        until(() -> !HuanDianApplication.sDataKeeper.get("token", "").isEmpty());
        assertEquals("islogin", HuanDianApplication.sDataKeeper.get("islogin", ""));
        assertNotNull(server.users.get("+86 " + phone));
        // After registration a dialog is shown, and closing it with its close image finishes the
        // register screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertTrue(register.isFinishing());

        // The same phone cannot register twice.
        Activity again = start(new Intent(home, RegisterActivity.class));
        type(again, R.id.et_username, phone);
        click(again, R.id.tv_regis_auth);
        until(() -> "该手机号已注册".equals(toast()));
        // The screen keeps one receiver however often it comes back, and lets it go when the back key closes it.
        leaveAndReturn(again);
        assertEquals(1, registerReceivers());
        close(again);
        assertEquals(0, registerReceivers());
    }

    @Test
    public void aboutOffersTheNewerVersion() throws Exception {
        // The app reports 1.2.0, so the server's newer number makes it offer an update. The
        // finally block restores 1.2.0 for the other tests that share the server.
        server.newestVersion = "1.3.0";
        try {
            AboutActivity about = (AboutActivity) start(new Intent(RuntimeEnvironmentApp(), AboutActivity.class));
            assertEquals("版本号：1.2.0", ((TextView) about.findViewById(R.id.id_tv_about_ver)).getText().toString());
            until(() -> about.findViewById(R.id.id_iv_about_update).getVisibility() == View.VISIBLE);
            click(about, R.id.id_rl_about_checkupdate);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog).getTitle().toString().contains("1.3.0"));
            dialog.dismiss();
            click(about, R.id.id_rl_about_service_agreement);
            Intent agreement = shadowOf(about).getNextStartedActivity();
            // The agreement row opens a web screen with the registration agreement's address in
            // the "webInfo" extra.
            assertEquals(com.torsanix.huandian.utils.Constants.AGREEMENTREGISTERED, agreement.getStringExtra("webInfo"));
        } finally {
            server.newestVersion = "1.2.0";
        }
    }

    @Test
    public void realNameCheckThenShowsTheRecordAndTheMarket() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        AccountTest.logIn(home, next(home), AccountTest.registeredPhone());
        shadowOf(RuntimeEnvironmentApp()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        myTab(home).findViewById(R.id.rlayout_my_renz).performClick();
        // Runs what the main thread has due now, so the screen start queued by the tap is recorded
        // before next looks for it.
        pass(0);
        Activity auth = next(home);
        assertTrue(auth instanceof AuthentiactionActivity);
        readCard(auth, R.id.img_pzheng);
        readCard(auth, R.id.img_pfan);
        // A new front photo that cannot be read drops the front's earlier reading, and the user is told.
        pick(auth, R.id.img_pzheng, new File(auth.getCacheDir(), "gone.jpg"));
        until(() -> "身份证正面识别失败，请重新上传".equals(toast()));
        // The earlier front reading must be gone, not merely replaced, after a failed read.
        assertEquals(null, org.robolectric.util.ReflectionHelpers.getField(auth, "frontSideOfIdCardBean"));
        readCard(auth, R.id.img_pzheng);
        type(auth, R.id.et_name, "张三");
        // This number ends in X and is refused. The one typed next is accepted, so the check is on
        // the number itself and not on its length.
        type(auth, R.id.et_idcard, "11010119900307001X");
        click(auth, R.id.id_tv_authentiaction_enable1);
        click(auth, R.id.tv_submit);
        until(() -> "身份证号码有误".equals(toast()));
        type(auth, R.id.et_idcard, "110101199003070011");
        click(auth, R.id.tv_submit);
        until(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("YES", HuanDianApplication.sDataKeeper.get("realnamestring", ""));
        // Robolectric does not return results between screens on its own, so the check screen's
        // RESULT_OK is handed to the home by hand. Without this the My tab would not refresh.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, shadowOf(auth).getResultCode(), null);
        assertEquals(View.GONE, myTab(home).findViewById(R.id.id_iv_hd).getVisibility());
        // The tab bar's fourth child is the My tab, and its first child is the icon. The expected
        // resource is the plain pressed icon, without the dot.
        android.widget.ImageView icon = (android.widget.ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.id_cl_home)).getChildAt(3)).getChildAt(0);
        assertEquals(R.mipmap.homewodepress, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Activity record = start(new Intent(home, AuthentiactionTwoActivity.class));
        assertTrue(record instanceof AuthentiactionTwoActivity);
        // The name is masked except for its last character, so "张三" becomes "*三". The 18-character
        // number keeps its first and last characters, which gives 16 asterisks between two 1s.
        until(() -> "*三".equals(((TextView) record.findViewById(R.id.id_tv_authentiaction_info_name)).getText().toString()));
        assertEquals("1****************1", ((TextView) record.findViewById(R.id.id_tv_authentiaction_info_num)).getText().toString());

        // Leaving the My tab and coming back makes it reload. Only after that reload does the
        // market row show for a checked user.
        tab(home, 0);
        tab(home, 3);
        until(() -> myTab(home).findViewById(R.id.rlayout_my_shangc).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myTabRowsOpenTheirScreensOnceLoggedIn() throws Exception {
        HomeActivity home = home();
        tab(home, 3);
        AccountTest.logIn(home, next(home), AccountTest.registeredPhone());
        // Each pair is a view id name in the My tab and the simple class name of the screen its
        // tap must start.
        String[][] rows = {{"rlayout_my_renz", "AuthentiactionActivity"}, {"rlayout_my_yinz", "MyYinZiActivity"},
                {"rlayout_my_yaoqing", "InviteFriendsActivity"}, {"rlayout_my_corder", "BarterOrdersWebActivity"},
                {"rlayout_my_addr", "AddressWebViewActivity"}, {"rlayout_my_shangc", "WebMarketActivity"}};
        for (String[] row : rows) {
            Thread.sleep(1100); // the app's guard against double taps counts real time
            // Resolves the row's id from its name at run time, since the table holds names rather
            // than R fields.
            myTab(home).findViewById(home.getResources().getIdentifier(row[0], "id", home.getPackageName())).performClick();
            pass(0);
            Intent opened = shadowOf(home).getNextStartedActivity();
            // The row's id name is the assertion message, so a failure says which row opened the
            // wrong screen.
            assertTrue(row[0], opened.getComponent().getClassName().endsWith("." + row[1]));
        }
        // Not yet verified: the My tab's icon carries the dot.
        android.widget.ImageView icon = (android.widget.ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.id_cl_home)).getChildAt(3)).getChildAt(0);
        assertEquals(R.mipmap.homewodepress1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Wraps the Robolectric application so the tests can read it in one short call.
     */
    private static android.app.Application RuntimeEnvironmentApp() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
