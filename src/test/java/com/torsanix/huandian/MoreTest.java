/*
 * Covers the app's smaller screens against the test server: the invite code and its QR image,
 * factor cards with their paged rows, the partner list, the debug console's request log, push
 * registration and opening, the no-network overlay, and the WeChat callback entry. Each test opens
 * the screen it needs through the AppTest helpers. It then checks the views, the server's recorded
 * request parameters, or the GreenDao request log. The no-network test puts the active network and
 * the server's newest version back in a finally block, so later tests see the usual values.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsanix.huandian.GreenDao.GreenDaoTool;
import com.torsanix.huandian.Text.TextActivity;
import com.torsanix.huandian.activity.BusinesPartnerActivity;
import com.torsanix.huandian.activity.InviteFriendsActivity;
import com.torsanix.huandian.activity.MyYinZiActivity;
import com.torsanix.huandian.activity.WebActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.mine.AboutActivity;
import com.torsanix.huandian.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MoreTest extends AppTest {
    /**
     * Lays the list out at 1080 by 20000 pixels, tall enough that every loaded row gets a view,
     * then reads the text of the given id from each row in order. A row without that view throws a
     * NullPointerException.
     */
    private static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void inviteShowsTheCodeAsAQrCodeAndCopiesIt() throws Exception {
        standin.ServerStandIn.User user = loggedIn("100");
        Activity invite = start(new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        // The code shown as text is the user's invite code.
        assertEquals(user.inviteCv, ((TextView) invite.findViewById(R.id.tv_num)).getText().toString());
        // The QR image is a private field of the screen, so reflection reads it; renaming that
        // field breaks the test.
        Field field = InviteFriendsActivity.class.getDeclaredField("bitmap");
        field.setAccessible(true);
        Bitmap qr = (Bitmap) field.get(invite);
        // ZXing decodes the pixels back to text, which must be the invite URL followed by the
        // user's code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(Constants.INVITECODEURL + user.inviteCv, text);
        try {
            invite.findViewById(R.id.img_copy).performClick();
        } catch (NullPointerException robolectricToast) {
            // Robolectric's toast cannot be made with a null text, as the screen makes it before
            // setting "复制成功！"; a phone takes it. The code is copied before that.
        }
        // The clipboard's first item must hold the bare code, not the URL.
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCv, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void factorCardsAndTheirRowsPageBySwiping() throws Exception {
        loggedIn("100");
        Activity yinzi = start(new Intent(RuntimeEnvironment.getApplication(), MyYinZiActivity.class));
        ViewPager cards = yinzi.findViewById(R.id.id_vp_factor);
        RecyclerView rows = yinzi.findViewById(R.id.id_rv_factor);
        // Both the two cards and the first ten rows must arrive before anything is read.
        until(() -> cards.getAdapter().getCount() == 2 && rows.getAdapter().getItemCount() == 10);
        // Row 0 is a gain shown with a plus sign, and row 1 is a loss shown with a minus sign.
        assertEquals("+10", column(rows, R.id.id_tv_faceor_num).get(0));
        assertEquals("-1", column(rows, R.id.id_tv_faceor_num).get(1));
        // each card's total is the sum of the user's rows of that factor
        assertEquals("69", ((TextView) cards.getChildAt(0).findViewById(R.id.id_tv_faceor_page_num)).getText().toString());
        assertEquals("303", ((TextView) cards.getChildAt(1).findViewById(R.id.id_tv_faceor_page_num)).getText().toString());
        // Row times are shown as yyyy-MM-dd HH:mm:ss.
        assertEquals("2026-12-01 09:00:00", column(rows, R.id.id_tv_faceor_time).get(0));
        SmartRefreshLayout refresh = yinzi.findViewById(R.id.id_srl_factor);
        // Loading more adds the remaining two rows of the first card: 10 + 2 = 12.
        refresh.autoLoadmore();
        until(() -> rows.getAdapter().getItemCount() == 12);
        // Turning to the second card replaces the rows with that factor's three instead of adding
        // to them.
        cards.setCurrentItem(1);
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("邀请奖励", column(rows, R.id.id_tv_faceor_name).get(0));
    }

    @Test
    public void partnersPageAndOpenTheirPages() throws Exception {
        Activity partners = start(new Intent(RuntimeEnvironment.getApplication(), BusinesPartnerActivity.class));
        RecyclerView list = partners.findViewById(R.id.id_rv_busineSpartner);
        // The partner list needs no login; its first page holds ten sellers.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("悦享商城", column(list, R.id.tv_store_name).get(0));
        // The first seller carries the hot badge.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.id_iv_business_hot).getVisibility());
        SmartRefreshLayout refresh = partners.findViewById(R.id.id_srl_busineSpartner);
        // Page 2 brings the total to 12. The next load-more asks for page 3, gets nothing, and
        // ends loading, after which autoLoadmore returns false.
        refresh.autoLoadmore();
        until(() -> list.getAdapter().getItemCount() == 12);
        pass(1000);
        refresh.autoLoadmore();
        until(() -> loadmoreFinished(refresh));
        assertEquals("3", server.lastParameters.get("queryCooperationSeller").get("pPage").getAsString());
        assertTrue(!refresh.autoLoadmore());
        // Called only to lay the rows out, so that child 1 exists for the click.
        column(list, R.id.tv_store_name);
        // Clicking a partner opens the web page at that partner's address.
        list.getChildAt(1).findViewById(R.id.id_rl_business).performClick();
        Intent page = shadowOf(partners).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web-host.example/#/seller/1", page.getStringExtra("webInfo"));
    }

    @Test
    public void debugConsoleListsTheRequestLogByOutcomeAndClearsIt() throws Exception {
        // The request log is emptied first, so only the entries made by this test are counted.
        GreenDaoTool.deleteAll();
        HomeActivity home = home();
        server.newestVersion = "1.2.0";
        loggedIn();
        Activity about = start(new Intent(home, AboutActivity.class));
        // The update check and the next screen each add entries; the waits below expect at least
        // two type "1" entries and at least one type "2" entry.
        click(about, R.id.id_rl_about_checkupdate);
        // The token "ended" is stored before the next screen starts, and that screen's requests
        // produce the type "2" entry waited for below.
        HuanDianApplication.sDataKeeper.put("token", "ended");
        start(new Intent(home, com.torsanix.huandian.activity.mine.AuthentiactionTwoActivity.class));
        until(() -> GreenDaoTool.searchTypeWhere("2").size() >= 1);
        assertTrue(GreenDaoTool.searchTypeWhere("1").size() >= 2);

        Activity console = start(new Intent(home, TextActivity.class));
        ViewPager logTabs = console.findViewById(R.id.fragment_text1_view_pager);
        // The log pager has four tabs, and the first lists every entry, so its count must equal
        // the whole store.
        assertEquals(4, logTabs.getAdapter().getCount());
        assertEquals("全部", logTabs.getAdapter().getPageTitle(0).toString());
        // instantiateItem returns the fragment the pager holds for tab 0, whose view contains the
        // list.
        ListView all = (ListView) ((android.support.v4.app.Fragment) logTabs.getAdapter().instantiateItem(logTabs, 0)).getView()
                .findViewById(R.id.fragment_text1_child_list);
        assertEquals(GreenDaoTool.Search().size(), all.getAdapter().getCount());
        // Clearing empties both the database and the list shown.
        click(console, R.id.text_sqlite_clear);
        assertEquals(0, GreenDaoTool.Search().size());
        assertEquals(0, all.getAdapter().getCount());

        ViewPager consoleTabs = console.findViewById(R.id.text_viewpager);
        // Selecting the third console page first makes the pager create its fragment, whose first
        // text view must show the build's host.
        consoleTabs.setCurrentItem(2);
        pass(0);
        android.support.v4.app.Fragment hosts = (android.support.v4.app.Fragment) consoleTabs.getAdapter().instantiateItem(consoleTabs, 2);
        assertEquals(BuildConfig.HOST, ((TextView) hosts.getView().findViewById(R.id.fragment_text3_tv1)).getText().toString());
    }

    @Test
    public void pushRegistrationIdIsSentAndOpenedBringsTheHomeForward() throws Exception {
        // The registration broadcast is sent before the home screen starts; setPackage limits
        // delivery to this app.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory("com.torsanix.huandian")
                .setPackage("com.torsanix.huandian").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-170976"));
        // The recorded loginDevEnv parameters are removed, so the wait below sees only a request
        // made after this point.
        server.lastParameters.remove("loginDevEnv");
        home();
        until(() -> server.lastParameters.containsKey("loginDevEnv"));
        // The registration id is sent to the server as phone_uuid.
        assertEquals("reg-170976", server.lastParameters.get("loginDevEnv").get("phone_uuid").getAsString());

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.torsanix.huandian")
                .setPackage("com.torsanix.huandian").putExtra("cn.jpush.android.EXTRA", "{}");
        // Opening a notification starts the home screen and passes the extra on. It is started
        // outside an activity, so it must carry the new-task flag.
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        pass(0);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("{}", home.getStringExtra("cn.jpush.android.EXTRA"));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noNetworkShowsTheOverlayAndFailsAtOnceUntilItReturns() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored at the end.
        android.net.NetworkInfo up = connectivity.getActiveNetworkInfo();
        // With a newer version on the server, the about screen shows its update mark once the
        // check can reach the server.
        server.newestVersion = "1.3.0";
        try {
            Activity home = home();
            // Tab 3 opens another screen, which is closed at once so that the home screen stays in
            // front.
            tab(home, 3);
            close(next(home));
            // Both screens give the overlay the view id 9999, and it stays hidden while the
            // network is up.
            View homeOverlay = home.findViewById(9999);
            assertEquals(View.GONE, homeOverlay.getVisibility());
            // A null active network stands for no connection, and the broadcast makes the app
            // check again.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            pass(0);
            assertEquals(View.VISIBLE, homeOverlay.getVisibility());

            // The type "0" count is taken before the about screen starts, so exactly one new entry
            // can be expected.
            int logged = GreenDaoTool.searchTypeWhere("0").size();
            Activity about = start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
            // The version check failed at once, without reaching the server, and the overlay shows.
            assertEquals(logged + 1, GreenDaoTool.searchTypeWhere("0").size());
            assertEquals("无网络", GreenDaoTool.searchTypeWhere("0").get(0).getContent());
            View overlay = about.findViewById(9999);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals(View.GONE, about.findViewById(R.id.id_iv_about_update).getVisibility());

            // The getAllAppCode record is removed, so the wait at the end sees only a reload made
            // after the network returns.
            server.lastParameters.remove("getAllAppCode");
            shadowOf(connectivity).setActiveNetworkInfo(up);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            pass(0);
            assertEquals(View.GONE, overlay.getVisibility());
            assertEquals(View.GONE, homeOverlay.getVisibility());
            until(() -> about.findViewById(R.id.id_iv_about_update).getVisibility() == View.VISIBLE);
            // The home reloads its page.
            until(() -> server.lastParameters.containsKey("getAllAppCode"));
        } finally {
            // These are restored even when an assertion fails, because later tests share the
            // network info and the newest version.
            shadowOf(connectivity).setActiveNetworkInfo(up);
            server.newestVersion = "1.2.0";
        }
    }

    @Test
    public void weChatCallbackEntryStarts() throws Exception {
        // The wxapi entry name is an alias that resolves to the activity in com.umeng.soexampie.
        // Started directly, that activity must finish at once.
        Intent entry = new Intent().setClassName("com.torsanix.huandian", "com.torsanix.huandian.wxapi.WXEntryActivity");
        assertEquals("com.torsanix.huandian.com.umeng.soexampie.WXEntryActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(entry, 0).activityInfo.targetActivity);
        Activity callback = start(new Intent().setClassName("com.torsanix.huandian", "com.torsanix.huandian.com.umeng.soexampie.WXEntryActivity"));
        assertTrue(callback.isFinishing());
    }
}
