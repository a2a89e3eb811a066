/*
 * Drives the home screen's price-board tab through Robolectric, using helpers inherited from
 * AppTest such as tab, until, next and callFromPage. detail switches to tab 2 and waits until the
 * board's adapter reports 11 quotes. It then lays out the RecyclerView so its rows exist and
 * clicks one row, which opens a SwapWebViewActivity. Each test then calls bridge methods on that
 * page, as its web content would, and checks where control lands: back on the exchange tab, on a
 * bind prompt, or on the chart page. One test edits the shared fake server's data and puts it back
 * afterwards.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsanix.huandian.activity.ChartActivity;
import com.torsanix.huandian.activity.SwapWebViewActivity;
import com.torsanix.huandian.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PriceBoardTest extends AppTest {
    /** Opens the price board (航空里程 against 平台积分 first) and the detail page of the quote in the given row. */
    private static Activity detail(HomeActivity home, int row) throws Exception {
        tab(home, 2);
        RecyclerView board = home.findViewById(R.id.id_rv_pricechange);
        until(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 11);
        // RecyclerView only creates child views during layout, so without measure and layout
        // getChildAt returns null; detail(home, 10) needs row 10 to be laid out inside this
        // 1080x1920 box.
        board.measure(0, 0);
        board.layout(0, 0, 1080, 1920);
        // Row 0 must read 航空里程 at 0.85, which holds only because pullToRefreshReloadsTheQuotes
        // restores the rate it changes.
        assertEquals("航空里程", ((TextView) board.getChildAt(0).findViewById(R.id.id_tv_pricechange_name)).getText().toString());
        assertEquals("0.85", ((TextView) board.getChildAt(0).findViewById(R.id.id_tv_pricechange_num)).getText().toString());
        board.getChildAt(row).performClick();
        Activity detail = next(home);
        assertTrue(detail instanceof SwapWebViewActivity);
        return detail;
    }

    @Test
    public void quoteDetailFillsTheExchangeTab() throws Exception {
        loggedIn("100", "101");
        HomeActivity home = home();
        Activity detail = detail(home, 0);
        // outPointBtn with empty data hands the clicked quote to the exchange tab as the outgoing
        // point and closes the detail page.
        callFromPage(detail, "outPointBtn", "{\"data\":\"\"}");
        until(detail::isFinishing);
        // Index 0 of homeVp is the exchange tab; the quote fills the out slot and 平台积分 the in
        // slot.
        assertEquals(0, home.homeVp.getCurrentItem());
        assertEquals("航空里程", ((TextView) home.findViewById(R.id.id_tv_change_out)).getText().toString());
        assertEquals("平台积分", ((TextView) home.findViewById(R.id.id_tv_change_in)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheQuotes() throws Exception {
        HomeActivity home = home();
        tab(home, 2);
        RecyclerView board = home.findViewById(R.id.id_rv_pricechange);
        until(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 11);
        // Changing points[1] on the fake server is what row 0 reflects after the refresh, so the
        // rate goes from 0.85 to 0.9.
        com.google.gson.JsonObject point = server.data.getAsJsonArray("points").get(1).getAsJsonObject();
        point.addProperty("rate", "0.9");
        try {
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.id_srl_pricechange)).autoRefresh();
            // The view is measured and laid out again on every poll, because the adapter only
            // rebinds once the refresh response arrives.
            until(() -> {
                board.measure(0, 0);
                board.layout(0, 0, 1080, 1920);
                return "0.9".equals(((TextView) board.getChildAt(0).findViewById(R.id.id_tv_pricechange_num)).getText().toString());
            });
        } finally {
            // Restoring 0.85 in finally keeps the shared server data as detail() expects, even if
            // the wait times out.
            point.addProperty("rate", "0.85");
        }
    }

    @Test
    public void unboundPointAsksToBindAndGoesToItsWay() throws Exception {
        loggedIn("100");
        // The partner package must be installed so that 去绑定 has an app to start.
        installApp("com.example.sportpoints");
        Activity detail = detail(home(), 10);
        // For row 10, inPointBtn raises a dialog asking the user to bind 运动积分 first, instead of
        // filling the exchange tab.
        callFromPage(detail, "inPointBtn", "{\"data\":\"\"}");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请先绑定运动积分，才能进行互换哦",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_exit_content)).getText().toString());
        // 运动积分 binds through its partner app: 去绑定 opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_exit_submit).performClick();
        assertEquals("com.example.sportpoints", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void chartPageGetsTheQuote() throws Exception {
        loggedIn("100", "101");
        Activity detail = detail(home(), 0);
        callFromPage(detail, "goChartVC", "{\"data\":\"\"}");
        Activity chart = next(detail);
        assertTrue(chart instanceof ChartActivity);
        WebView web = chart.findViewById(R.id.id_webview);
        // Robolectric's WebView loads nothing, so onPageFinished is fired by hand to make the
        // chart screen push the quote to its page.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        pass(0);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The pushed script must be a native-to-page message carrying sendData and the AIRMILE
        // code of the row-0 quote.
        assertTrue(script, script.startsWith("window._handleMessageFromNative(") && script.contains("sendData") && script.contains("AIRMILE"));
    }
}
