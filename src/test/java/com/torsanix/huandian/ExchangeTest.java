/*
 * Drives the home screen's exchange form under Robolectric against the test server. The form's two
 * sides are the point given and the point got; both are picked through the grouped chooser,
 * amounts are entered, and an order is published. The helper choose opens the chooser from one
 * side, clicks the row with the wanted name, and hands the chooser's result back to the home
 * screen by hand. The two form tests log in first, so their bound points and holdings exist before
 * the home screen loads them. The assertions read both the views and the server's orders and
 * holdings.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torsanix.huandian.activity.BannerWebViewAcitivty;
import com.torsanix.huandian.activity.integral.SearchIntegralActivity;
import com.torsanix.huandian.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExchangeTest extends AppTest {
    /**
     * Reads a TextView's text by view id; the cast throws if the id names another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Chooses a bound programme for one side (9 out, 10 in) through the grouped list. */
    private static void choose(HomeActivity home, int side, String name) throws Exception {
        Thread.sleep(1100); // the app's guard against double taps counts real time
        // 9 opens the give-away side; any other value opens the receiving side.
        click(home, side == 9 ? R.id.id_rl_change_out_press : R.id.id_rl_change_in_press);
        Activity search = next(home);
        assertTrue(search instanceof SearchIntegralActivity);
        ExpandableListView list = search.findViewById(R.id.id_ev_integral_search);
        // The chooser loads its rows asynchronously, so the test waits until the adapter has
        // content before reading it.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The latest dialog must be closed before rows are clicked; if no dialog was ever shown,
        // getLatestDialog returns null and this line throws.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // Robolectric lays nothing out by itself, so the list is measured and laid out at 1080 by
        // 1920 to create its row views; rows below that height are not created and cannot be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Group header rows lack the child row view, so findViewById gives null for them and
            // they are skipped.
            View row = list.getChildAt(i).findViewById(R.id.id_rl_integral_search_child);
            if (row != null && name.equals(((TextView) row.findViewById(R.id.id_tv_integral_search_child_item_name)).getText().toString())) {
                // Every row with a matching name is clicked, because the loop does not break after
                // a match.
                row.performClick();
            }
        }
        // Clicking a row must set the chooser's result and finish it.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver the chooser's result, so it is passed to the home screen
        // here with the request intent, the chooser's result code and its data.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void bannerSlideAndLotteryEntryOpenTheirPages() throws Exception {
        HomeActivity home = home();
        // The slide pager is the first child of the banner container, and the test waits for
        // exactly two slides.
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.id_layout_banner_main)).getChildAt(0);
        until(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2);
        slides.getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerWebViewAcitivty.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web-host.example/#/activity1", page.getStringExtra("webInfo"));
        assertEquals("积分大放送", page.getStringExtra("webTitle"));

        Thread.sleep(1100); // the app's guard against double taps counts real time
        click(home, R.id.lottery);
        Activity lottery = next(home);
        assertEquals("积分换彩", text(lottery, R.id.tv_title));
        // The lottery page hides its right title button.
        assertEquals(View.GONE, lottery.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void chooseBothSidesThenPublishAnOrder() throws Exception {
        standin.ServerStandIn.User user = loggedIn("100", "101");
        HomeActivity home = home();
        // Pressing exchange with no point chosen stops at the first check and shows a toast.
        click(home, R.id.id_tv_change);
        assertEquals("请选择换出积分", toast());

        choose(home, 9, "航空里程");
        assertEquals("航空里程", text(home, R.id.id_tv_change_out));
        // The tip follows the unit of the chosen point: multiples of 100 for airline miles and 1
        // for platform points.
        until(() -> "请输入100的整数倍".equals(text(home, R.id.id_tv_change_out_tip)));
        choose(home, 10, "平台积分");
        until(() -> "请输入1的整数倍".equals(text(home, R.id.id_tv_change_in_tip)));

        // Max fills in the whole holding of point 101, 12000; the same holding later drops to
        // 11000.
        click(home, R.id.id_iv_change_max);
        until(() -> "12000".equals(text(home, R.id.id_et_change_out)));
        click(home, R.id.id_iv_change_trial);
        // The trial fills in the amount got: 12000 × 0.85 = 10200.00.
        until(() -> "10200.00".equals(text(home, R.id.id_et_change_in)));
        // The rate is the miles amount over the platform amount: 12000 / 10200 ≈ 1.1765.
        assertEquals("您的互换率 1:1.1765", text(home, R.id.id_tv_swap_rate));

        type(home, R.id.id_et_change_out, "1000");
        type(home, R.id.id_et_change_in, "850");
        click(home, R.id.id_tv_change);
        // The confirm dialog is recognised by its id_tv_change_wreck view, so another dialog
        // showing at the time is not taken for it.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_change_wreck) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("10(航空里程)", ((TextView) confirm.findViewById(R.id.id_tv_change_wreck)).getText().toString());
        // With no codes stored they are fetched first; a reply that lacks one ends as an error, not in silence.
        HuanDianApplication.sDataKeeper.remove("authorize_object_cv");
        // The AppLogin entry is held aside and restored in the finally block; without it, the
        // retry below and later tests that share the server would fail the same way.
        com.google.gson.JsonElement appLogin = server.data.getAsJsonObject("dictionary").remove("AppLogin");
        try {
            confirm.findViewById(R.id.id_tv_change_submit).performClick();
            until(() -> "系统异常，请稍后再试".equals(toast()));
        } finally {
            server.data.getAsJsonObject("dictionary").add("AppLogin", appLogin);
        }
        // Pressing exchange again opens a new confirm dialog; the test waits for one other than
        // the first so that it does not click the stale one.
        click(home, R.id.id_tv_change);
        until(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_change_wreck) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_change_submit).performClick();
        until(() -> "发布成功".equals(toast()));
        // A successful publish clears the give-away amount.
        assertEquals("", text(home, R.id.id_et_change_out));
        // ordersBefore counts the other users' orders, so the difference is this user's orders:
        // exactly one.
        assertEquals(1, server.orders.size() - ordersBefore(user));
        // Publishing takes the 1000 given out of the holding: 12000 − 1000 = 11000.
        assertEquals("11000", user.holdings.get("101").toPlainString());

        // A fresh home screen loads recent orders into the looper, which must now show this order.
        HomeActivity again = home();
        until(() -> texts(again.findViewById(R.id.id_rl_change_looper)).toString().contains("发布 1000航空里程换850平台积分"));
    }

    @Test
    public void amountRulesRateSwapAndSamePoints() throws Exception {
        loggedIn("100", "101");
        HomeActivity home = home();
        choose(home, 9, "平台积分");
        choose(home, 10, "航空里程");
        until(() -> "请输入100的整数倍".equals(text(home, R.id.id_tv_change_in_tip)));
        // Give-away input rules: a leading zero is dropped, a bare point gains a zero before it,
        // and at most two decimals are kept.
        type(home, R.id.id_et_change_out, "05");
        assertEquals("5", text(home, R.id.id_et_change_out));
        type(home, R.id.id_et_change_out, ".5");
        assertEquals("0.5", text(home, R.id.id_et_change_out));
        type(home, R.id.id_et_change_out, "1.234");
        assertEquals("1.23", text(home, R.id.id_et_change_out));
        // The receiving side here is airline miles; its field keeps the point but drops the digit
        // after it.
        type(home, R.id.id_et_change_in, "1.5");
        assertEquals("1.", text(home, R.id.id_et_change_in));
        type(home, R.id.id_et_change_out, "100");
        type(home, R.id.id_et_change_in, "85");
        // 85 / 100 gives 0.8500, and the rate row shows because both amounts are filled.
        assertEquals("您的互换率 1:0.8500", text(home, R.id.id_tv_swap_rate));
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_lin_swap_rate).getVisibility());

        // Swapping exchanges the two points and empties the give-away amount.
        click(home, R.id.id_iv_change_swap);
        assertEquals("航空里程", text(home, R.id.id_tv_change_out));
        assertEquals("平台积分", text(home, R.id.id_tv_change_in));
        assertEquals("", text(home, R.id.id_et_change_out));

        // Choosing miles on the receiving side as well makes both sides the same point, which the
        // exchange button refuses.
        choose(home, 10, "航空里程");
        type(home, R.id.id_et_change_out, "100");
        type(home, R.id.id_et_change_in, "100");
        click(home, R.id.id_tv_change);
        assertEquals("相同积分不能互换", toast());
    }

    /**
     * Counts the server's orders that belong to any user other than the one given, compared by
     * identity; taking this from the total leaves that user's own orders.
     */
    private static int ordersBefore(standin.ServerStandIn.User user) {
        int others = 0;
        for (standin.ServerStandIn.Order order : server.orders) {
            if (order.user != user) {
                others++;
            }
        }
        return others;
    }
}
