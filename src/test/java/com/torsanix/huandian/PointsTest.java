/*
 * Tests the home screen's points manager tab and the screens it opens. It covers bound points
 * paged ten at a time, the empty state, the row buttons, and binding a new point through a web
 * page, a WeChat mini-program or a partner app. It also covers keyword search with its history,
 * the grouped chooser and the details page. Users are logged in with bound point ids taken from
 * ALL. The assertions read the laid-out rows, the server's recorded parameters and holdings, and
 * the WeChat SDK's log lines.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsanix.huandian.activity.IntegralDetailsWebActivity;
import com.torsanix.huandian.activity.IntegralWebViewActivity;
import com.torsanix.huandian.activity.WebActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.integral.BangdingJiFenActivity;
import com.torsanix.huandian.activity.integral.HotSearchIntegralActivity;
import com.torsanix.huandian.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.ServerStandIn;

public class PointsTest extends AppTest {
    /**
     * Twelve point ids; tests bind all of them, a prefix of them, or a few named ones.
     */
    private static final String[] ALL = {"100", "101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111"};

    /** The names shown in a list of points, laid out as on a phone. */
    private static List<String> names(RecyclerView list, int nameId) {
        // Laid out at 1080 by 20000 pixels so that every loaded item gets a row view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /** The requests the WeChat SDK was handed (it refuses them here, as WeChat is not installed). */
    private static int weChatRequests() {
        // Counts the log lines under the SDK's tag that start with sendReq.
        int sent = 0;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sent += item.msg.startsWith("sendReq") ? 1 : 0;
        }
        return sent;
    }

    private static RecyclerView managerTab(HomeActivity home) {
        // Tab 1 of the home pager is the manager; its list is looked up after switching to it.
        tab(home, 1);
        return home.findViewById(R.id.id_rv_integral_manager);
    }

    @Test
    public void boundPointsComeInPagesOfTen() throws Exception {
        // All twelve are bound, so the list needs two pages.
        loggedIn(ALL);
        HomeActivity home = home();
        RecyclerView list = managerTab(home);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("绑定积分", ((TextView) home.findViewById(R.id.id_srl_manager_tv)).getText().toString());
        SmartRefreshLayout refresh = home.findViewById(R.id.id_srl_manager_integral);
        // Loading more adds the remaining two: 10 + 2 = 12.
        refresh.autoLoadmore();
        until(() -> list.getAdapter().getItemCount() == 12);
        pass(1000);
        // Coming back to the tab keeps the pages loaded so far, so the next page is page 3.
        leaveAndReturn(home);
        refresh.autoLoadmore();
        until(() -> loadmoreFinished(refresh));
        assertEquals("3", server.lastParameters.get("queryUserBindPoints").get("pPage").getAsString());
        // After page 3 comes back empty, load-more is closed and the count stays at 12.
        assertTrue(!refresh.autoLoadmore());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void nothingBoundShowsTheEmptyViewAndTheTip() throws Exception {
        loggedIn();
        // With the tip flag set to yes, the tip dialog shows when the empty list loads, and the
        // flag is set to no afterwards.
        HuanDianApplication.sDataKeeper.put("istip_manager", "yes");
        HomeActivity home = home();
        managerTab(home);
        until(() -> home.findViewById(R.id.id_noda).getVisibility() == View.VISIBLE);
        assertEquals("绑定更多积分，互换更便捷", ((TextView) home.findViewById(R.id.id_srl_manager_tv)).getText().toString());
        assertEquals("看看再说", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_exit_cancel)).getText().toString());
        assertEquals("no", HuanDianApplication.sDataKeeper.get("istip_manager", ""));
    }

    @Test
    public void rowButtonsRefreshTheBalanceFillTheExchangeAndGetPoints() throws Exception {
        ServerStandIn.User user = loggedIn("100", "101", "109", "110", "111");
        HomeActivity home = home();
        RecyclerView list = managerTab(home);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Called only to lay the rows out, so that the child views exist.
        names(list, R.id.id_tv_manager_integral_name);
        View airMiles = list.getChildAt(1);
        // Row 1 is point 101, whose holding starts at 12000.
        assertEquals("12000", ((TextView) airMiles.findViewById(R.id.id_tv_manager_integral_num)).getText().toString());
        // The holding is changed only on the server; the row's refresh button fetches it again.
        user.holdings.put("101", new java.math.BigDecimal("12500"));
        airMiles.findViewById(R.id.id_tv_manager_integra_num_string).performClick();
        until(() -> "12500".equals(((TextView) list.getChildAt(1).findViewById(R.id.id_tv_manager_integral_num)).getText().toString()));

        // The get button opens a web page for a result, with point 101 in its address.
        list.getChildAt(1).findViewById(R.id.id_tv_manager_integral_get).performClick();
        Intent get = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), get.getComponent().getClassName());
        assertEquals("https://web-host.example/#/get/101", get.getStringExtra("webInfo"));
        // Getting points by one or two mini-programs goes to WeChat, and by app to the partner's app.
        assertEquals(java.util.Arrays.asList("平台积分", "航空里程", "书店积分", "咖啡积分", "运动积分"), names(list, R.id.id_tv_manager_integral_name));
        // The rows for the two mini-program points each send one WeChat request; the app-based
        // point shows a toast because its app is not installed.
        list.getChildAt(2).findViewById(R.id.id_tv_manager_integral_get).performClick();
        assertEquals(1, weChatRequests());
        list.getChildAt(3).findViewById(R.id.id_tv_manager_integral_get).performClick();
        assertEquals(2, weChatRequests());
        list.getChildAt(4).findViewById(R.id.id_tv_manager_integral_get).performClick();
        assertEquals("未安装", toast());

        // The out button turns the home pager to the exchange page and sets this point as the one
        // given.
        list.getChildAt(1).findViewById(R.id.id_tv_manager_integral_out).performClick();
        pass(0);
        assertEquals(0, home.homeVp.getCurrentItem());
        assertEquals("航空里程", ((TextView) home.findViewById(R.id.id_tv_change_out)).getText().toString());
    }

    @Test
    public void bindingMovesAPointToTheBoundList() throws Exception {
        ServerStandIn.User user = loggedIn("100");
        HomeActivity home = home();
        RecyclerView bound = managerTab(home);
        // Only point 100 is bound at the start.
        until(() -> bound.getAdapter() != null && bound.getAdapter().getItemCount() == 1);
        click(home, R.id.id_srl_manager_bangdi);
        Activity bind = next(home);
        assertTrue(bind instanceof BangdingJiFenActivity);
        RecyclerView unbound = bind.findViewById(R.id.id_rv_integral_bind);
        // The first page of unbound points holds ten; after the failed and retried load-more there
        // are eleven.
        until(() -> unbound.getAdapter() != null && unbound.getAdapter().getItemCount() == 10);
        // The next page comes even when the first ask for it failed.
        SmartRefreshLayout more = bind.findViewById(R.id.id_srl_bind_integral);
        loadMoreOffline(more);
        more.autoLoadmore();
        until(() -> unbound.getAdapter().getItemCount() == 11);
        assertEquals("航空里程", names(unbound, R.id.id_tv_bind_integral_name).get(0));
        unbound.getChildAt(0).findViewById(R.id.id_tv_bind_integra_bind_string).performClick();
        // The web page may start after the click returns, so the test waits for it.
        until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity page = next(bind);
        assertTrue(page instanceof IntegralWebViewActivity);
        String url = page.getIntent().getStringExtra("webInfo");
        assertEquals(url, ((android.webkit.WebView) page.findViewById(R.id.id_webview)).getUrl());

        // The partner's page: the user agrees there, and the page tells the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Fetching the page's address from the server is what binds point 101 there, and the
        // holdings then contain it.
        assertEquals(200, connection.getResponseCode());
        assertTrue(user.holdings.containsKey("101"));
        // The page's bindReturn call finishes the bind screen; answer passes its result to the
        // home screen, whose bound list then grows to two.
        callFromPage(page, "bindReturn", "{\"data\":\"\"}");
        until(bind::isFinishing);
        answer(home, bind);
        until(() -> bound.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bindingByMiniProgramOrAppOpensThePartner() throws Exception {
        // The first nine ids are bound, which leaves three unbound.
        loggedIn(java.util.Arrays.copyOf(ALL, 9));
        Activity bind = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BangdingJiFenActivity.class));
        RecyclerView unbound = bind.findViewById(R.id.id_rv_integral_bind);
        until(() -> unbound.getAdapter() != null && unbound.getAdapter().getItemCount() == 3);
        assertEquals("运动积分", names(unbound, R.id.id_tv_bind_integral_name).get(2));
        unbound.getChildAt(0).findViewById(R.id.id_tv_bind_integra_bind_string).performClick();
        // The first two bind buttons each hand one request to WeChat.
        until(() -> weChatRequests() == 1);
        unbound.getChildAt(1).findViewById(R.id.id_tv_bind_integra_bind_string).performClick();
        until(() -> weChatRequests() == 2);
        unbound.getChildAt(2).findViewById(R.id.id_tv_bind_integra_bind_string).performClick();
        // The third point needs its partner's app, which is not installed yet.
        assertEquals("未安装", toast());

        // Once the partner's package is installed, the bind button launches it.
        installApp("com.example.sportpoints");
        unbound.getChildAt(2).findViewById(R.id.id_tv_bind_integra_bind_string).performClick();
        assertEquals("com.example.sportpoints", shadowOf(bind).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void keywordSearchKeepsAHistoryAndFilters() throws Exception {
        loggedIn(ALL);
        HomeActivity home = home();
        RecyclerView list = managerTab(home);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The same word is searched twice so that the history can be checked for a single entry.
        for (int round = 0; round < 2; round++) {
            Thread.sleep(1100); // the app's guard against double taps counts real time
            click(home, R.id.id_ly_manager_integral);
            Activity search = next(home);
            assertTrue(search instanceof HotSearchIntegralActivity);
            EditText field = search.findViewById(R.id.id_et_search_integral);
            field.setText("里程");
            // The search action finishes the search screen; answer returns the word, and the list
            // filters to one point.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(search.isFinishing());
            answer(home, search);
            until(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("里程", ((TextView) home.findViewById(R.id.id_tv_search)).getText().toString());
        }
        Activity history = start(new Intent(home, HotSearchIntegralActivity.class));
        RecyclerView keys = history.findViewById(R.id.id_rv_hot_search_integral);
        assertEquals(java.util.Arrays.asList("里程"), names(keys, R.id.id_tv_hot_search_integral_rv_item));
        // The row's delete icon removes the entry, leaving the history empty.
        keys.getChildAt(0).findViewById(R.id.id_iv_hot_search_integral_rv_item2).performClick();
        assertEquals(0, keys.getAdapter().getItemCount());
    }

    @Test
    public void choosingByGroupShowsTheLiveHolding() throws Exception {
        ServerStandIn.User user = loggedIn("101", "100");
        Activity choose = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.torsanix.huandian.activity.integral.SearchIntegralActivity.class));
        android.widget.ExpandableListView list = choose.findViewById(R.id.id_ev_integral_search);
        // The adapter counts flattened rows: two group headers, each expanded with one child. Rows
        // 0 and 2 are therefore headers, and row 3 is the child under the second group, point 101.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("锚定积分", ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_integral_search_group_item)).getText().toString());
        assertEquals("普通积分", ((TextView) list.getChildAt(2).findViewById(R.id.id_tv_integral_search_group_item)).getText().toString());
        // The holding is changed only on the server; the row's count button fetches it again.
        user.holdings.put("101", new java.math.BigDecimal("9000"));
        list.getChildAt(3).findViewById(R.id.id_tv_integral_search_child_item_count_string).performClick();
        until(() -> {
            // The list is laid out again on each poll so that row 3 is rebuilt with the refreshed
            // value.
            list.layout(0, 0, 1080, 1920);
            return "9000".equals(((TextView) list.getChildAt(3).findViewById(R.id.id_tv_integral_search_child_item_count)).getText().toString());
        });
    }

    @Test
    public void detailsPageOpensFromTheTitleBar() throws Exception {
        loggedIn("100");
        HomeActivity home = home();
        managerTab(home);
        // The right title button lives in the manager fragment's view, so it is found by scanning
        // the home screen's fragments.
        for (android.support.v4.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.torsanix.huandian.fragment.integral.ManagerIntegralFragment) {
                fragment.getView().findViewById(R.id.tv_right).performClick();
            }
        }
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegralDetailsWebActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(Constants.WEB_HOST + "/#/pointsDetail", details.getStringExtra("webInfo"));
    }
}
