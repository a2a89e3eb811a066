/*
 * Exercises the app's web-view screens through Robolectric shadows, opening each one through page
 * with webInfo and webTitle extras. The twelve classes in SCREENS share one contract, checked in
 * loops: load the given URL, show a title, mirror load progress in a bar, go back in history
 * before finishing, and load ordinary links in place. Other tests call the JavaScript bridge as a
 * page would through callFromPage. They check session storage in sDataKeeper, navigation to native
 * screens, and scripts the app evaluates in the page. The remaining tests cover the share sheet,
 * launch links filtered by host and path, and the lottery page's share link.
 */
package com.torsanix.huandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsanix.huandian.activity.BannerWebViewAcitivty;
import com.torsanix.huandian.activity.ChartActivity;
import com.torsanix.huandian.activity.IntegralDetailsWebActivity;
import com.torsanix.huandian.activity.IntegralWebViewActivity;
import com.torsanix.huandian.activity.LaunchActivity;
import com.torsanix.huandian.activity.LoginActivity;
import com.torsanix.huandian.activity.LotteryActivity;
import com.torsanix.huandian.activity.SwapWebViewActivity;
import com.torsanix.huandian.activity.WebActivity;
import com.torsanix.huandian.activity.WebViewActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.mine.AddressWebViewActivity;
import com.torsanix.huandian.activity.mine.BarterOrdersWebActivity;
import com.torsanix.huandian.activity.mine.ServiceAgreementWebActivity;
import com.torsanix.huandian.activity.mine.WebMarketActivity;
import com.torsanix.huandian.utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebTest extends AppTest {
    private static Activity page(Class<? extends Activity> screen, String url, String title) throws Exception {
        // Builds the intent every web screen reads: webInfo carries the URL and webTitle the
        // title-bar text.
        return start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("webInfo", url).putExtra("webTitle", title));
    }

    /** The share sheet's grid, once the sheet shows. */
    private static GridView shareGrid() {
        // The latest dialog may be an older one that was dismissed, so a grid is returned only
        // while it shows; the null result lets callers poll this inside until.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (GridView) dialog.findViewById(R.id.id_gv) : null;
    }

    private static String title(Activity screen) {
        // The title text sits inside the included title_bar, so it is looked up through that
        // container.
        return ((TextView) screen.findViewById(R.id.title_bar).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Every screen expected to share the common web-page behaviour; both loop tests go through
     * this array.
     */
    private static final Class<?>[] SCREENS = {WebActivity.class, WebViewActivity.class, BannerWebViewAcitivty.class, IntegralWebViewActivity.class,
            IntegralDetailsWebActivity.class, SwapWebViewActivity.class, ChartActivity.class, AddressWebViewActivity.class,
            BarterOrdersWebActivity.class, ServiceAgreementWebActivity.class, WebMarketActivity.class, LotteryActivity.class};

    @Test
    public void everyWebScreenOpensItsPage() throws Exception {
        for (Class<?> cls : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity screen = page((Class<? extends Activity>) cls, "https://web-host.example/#/p", "页面");
            WebView web = screen.findViewById(R.id.id_webview);
            assertEquals(cls.getSimpleName(), "https://web-host.example/#/p", web.getUrl());
            // ChartActivity is left out of the title check, and LotteryActivity shows 积分换彩
            // whatever webTitle says.
            if (cls != ChartActivity.class) {
                assertEquals(cls.getSimpleName(), cls == LotteryActivity.class ? "积分换彩" : "页面", title(screen));
            }
            // Robolectric does not drive page loading, so progress is fed to the chrome client by
            // hand and must reach the progress_bar unchanged, 40 here.
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(cls.getSimpleName(), 40, ((ProgressBar) screen.findViewById(R.id.progress_bar)).getProgress());

            // Two history entries plus a loaded second URL let the view go back, so the back key
            // must call goBack once and keep the screen open instead of finishing it.
            shadowOf(web).pushEntryToHistory("https://web-host.example/#/p");
            shadowOf(web).pushEntryToHistory("https://web-host.example/#/q");
            web.loadUrl("https://web-host.example/#/q");
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(cls.getSimpleName(), 1, shadowOf(web).getGoBackInvocations());
            assertFalse(cls.getSimpleName(), screen.isFinishing());
        }
        // A URL such as not-a-link makes the screen hide the web view and show the error image;
        // with no history to go back through, back then finishes it.
        Activity broken = page(WebActivity.class, "not-a-link", "页面");
        assertEquals(View.GONE, broken.findViewById(R.id.id_webview).getVisibility());
        assertEquals(View.VISIBLE, broken.findViewById(R.id.id_iv_err).getVisibility());
        broken.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(broken.isFinishing());
    }

    @Test
    public void linksInAPageLoadAndAPaymentLinkWithoutItsAppSaysSo() throws Exception {
        java.util.List<Class<?>> noPaymentLinks = java.util.Arrays.asList(IntegralDetailsWebActivity.class, SwapWebViewActivity.class, WebMarketActivity.class);
        // checkActivities(true) makes starting an intent that no activity resolves throw, which is
        // how the missing payment app is noticed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<?> cls : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity screen = page((Class<? extends Activity>) cls, "https://web-host.example/#/p", "页面");
            WebView web = screen.findViewById(R.id.id_webview);
            // Calling shouldOverrideUrlLoading directly simulates tapping a link; an https link
            // must end up loaded in the same web view.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://web-host.example/#/next");
            assertEquals(cls.getSimpleName(), "https://web-host.example/#/next", web.getUrl());
            if (!noPaymentLinks.contains(cls)) {
                // Resetting first means toast() reports only what this screen's payment link
                // produced.
                org.robolectric.shadows.ShadowToast.reset();
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
                assertEquals(cls.getSimpleName(), "未安装", toast());
            }
        }
    }

    @Test
    public void pageReadsAndSetsTheSession() throws Exception {
        Activity screen = page(WebActivity.class, "https://web-host.example/#/p", "页面");
        // Before setUserInfo the bridge reports isNotLogin, and getUserInfo answers with the
        // string undefined.
        assertEquals("{\"code\":0,\"data\":\"isNotLogin\"}", callFromPage(screen, "getLoginStatus", "{}"));
        assertEquals("undefined", new JSONObject(callFromPage(screen, "getUserInfo", "{}")).getString("data"));
        // setUserInfo stores data as the token and formats user_no 1234567 as 用户号：12345 67, with a
        // space after five digits.
        callFromPage(screen, "setUserInfo", "{\"data\":{\"data\":\"tok-web\",\"user_seq\":\"777\",\"invite_cv\":\"IV\",\"user_no\":\"1234567\",\"confirm\":\"YES\"}}");
        assertEquals("tok-web", HuanDianApplication.sDataKeeper.get("token", ""));
        assertEquals("用户号：12345 67", HuanDianApplication.sDataKeeper.get("userno", ""));
        assertEquals("{\"code\":0,\"data\":\"isLogin\"}", callFromPage(screen, "getLoginStatus", "{}"));
        JSONObject user = new JSONObject(callFromPage(screen, "getUserInfo", "{}")).getJSONObject("data");
        assertEquals("777", user.getString("user_seq"));
        // The data field of getNativeUserInfo is itself a JSON string, so it is parsed a second
        // time.
        JSONObject nativeInfo = new JSONObject(new JSONObject(callFromPage(screen, "getNativeUserInfo", "{}")).getString("data"));
        assertEquals("tok-web", nativeInfo.getString("token"));
        assertEquals("{\"code\":0,\"data\":\"\"}", callFromPage(screen, "getDevUnique", "{}"));
        // A loginDevEnv request carrying user_seq 777 reaches the fake server asynchronously,
        // hence the wait.
        until(() -> server.lastParameters.containsKey("loginDevEnv") && "777".equals(server.lastParameters.get("loginDevEnv").get("user_seq").getAsString()));

        callFromPage(screen, "setNavTitle", "{\"data\":\"新标题\"}");
        assertEquals("新标题", title(screen));
        // Passing _dscbstub makes the call asynchronous, so the answer comes back as a script that
        // calls cb1 and then deletes it from window.
        callFromPage(screen, "testAsyn", "{\"data\":\"hi\",\"_dscbstub\":\"cb1\"}");
        assertEquals("cb1({\"code\":0,\"data\":\"hi [ asyn call]\"}); delete window.cb1", shadowOf((WebView) screen.findViewById(R.id.id_webview)).getLastEvaluatedJavascript());

        // logout clears the token and starts LoginActivity plainly, whereas goLogin below starts
        // it for a result.
        callFromPage(screen, "logout", "{}");
        assertEquals("", HuanDianApplication.sDataKeeper.get("token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        callFromPage(screen, "goLogin", "{}");
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pageOpensAppScreens() throws Exception {
        loggedIn("100");
        HomeActivity home = home();
        Activity screen = page(WebActivity.class, "https://web-host.example/#/p", "页面");
        // goNotBoundPointList opens the point-binding list for a result.
        callFromPage(screen, "goNotBoundPointList", "{}");
        assertEquals("com.torsanix.huandian.activity.integral.BangdingJiFenActivity",
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Thread.sleep(1100); // the app's guard against double taps counts real time
        // With bind_way 1 and empty app and mini-program fields, goBindPoint opens
        // IntegralWebViewActivity on a /bind page carrying param_user_id.
        callFromPage(screen, "goBindPoint", "{\"data\":{\"bind_way\":\"1\",\"child_id_point\":\"101\",\"point_name\":\"航空里程\",\"bind_app_id_android\":\"\","
                + "\"one_mini_id\":\"\",\"one_mini_name\":\"\",\"one_mini_logo\":\"\",\"one_mini_path\":\"\",\"two_mini_id\":\"\",\"two_mini_name\":\"\",\"two_mini_logo\":\"\",\"two_mini_path\":\"\"}}");
        until(() -> {
            // Every started intent is drained because other activities may be started around the
            // bind page; any one that matches ends the wait.
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (IntegralWebViewActivity.class.getName().equals(started.getComponent().getClassName())
                        && started.getStringExtra("webInfo").contains("/bind?param_user_id=")) {
                    return true;
                }
            }
            return false;
        });
        // openMiniProgram answers at once with code 0 and null data.
        assertEquals("{\"code\":0,\"data\":null}", callFromPage(screen, "openMiniProgram", "{\"data\":{\"one_mini_id\":\"gh_1\",\"one_mini_path\":\"pages/a\"}}"));

        // goPriceList moves the HomeActivity created above to tab 2, the price board, and closes
        // the web screen.
        callFromPage(screen, "goPriceList", "{}");
        assertEquals(2, home.homeVp.getCurrentItem());
        assertTrue(screen.isFinishing());

        Activity other = page(WebActivity.class, "https://web-host.example/#/p", "页面");
        // tokenInvalid clears the stored token, like logout, but asks for login with a result.
        callFromPage(other, "tokenInvalid", "{}");
        assertEquals("", HuanDianApplication.sDataKeeper.get("token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivityForResult().intent.getComponent().getClassName());
        callFromPage(other, "returnPreviousPage", "{}");
        assertTrue(other.isFinishing());
    }

    @Test
    public void appCallsThePageAndGetsItsAnswer() throws Exception {
        Activity banner = page(BannerWebViewAcitivty.class, "https://web-host.example/#/activity1", "积分大放送");
        WebView web = banner.findViewById(R.id.id_webview);
        // Lets posted work run, because the reloadWindow call to the page is evaluated after the
        // screen opens.
        pass(0);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"method\":\"reloadWindow\""));
        // The callbackId is read from the JSON between the first '(' and the last ')' of the
        // evaluated script.
        int id = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).getInt("callbackId");
        // Answering through _dsb.returnValue with that id and complete true closes the pending
        // call; the bridge itself returns code 0 with null data.
        assertEquals("{\"code\":0,\"data\":null}", callFromPage(banner, "_dsb.returnValue", "{\"data\":{\"id\":" + id + ",\"data\":1,\"complete\":true}}"));

        // The market page learns of a login it asked for.
        Activity market = page(WebMarketActivity.class, Constants.WEB_HOST + "/#/TradingMarket", "流通市场");
        callFromPage(market, "tokenInvalid", "{}");
        Intent login = shadowOf(market).getNextStartedActivityForResult().intent;
        // The user is logged in before RESULT_OK is delivered, so the market screen has a token to
        // push to its page through setUserInfo.
        loggedIn("100");
        shadowOf(market).receiveResult(login, Activity.RESULT_OK, null);
        pass(0);
        String sent = shadowOf((WebView) market.findViewById(R.id.id_webview)).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("\"method\":\"setUserInfo\"") && sent.contains(HuanDianApplication.sDataKeeper.get("token", "")));
    }

    @Test
    public void shareSheetOffersBrowserLinkAndInstalledApps() throws Exception {
        Activity banner = page(BannerWebViewAcitivty.class, "https://web-host.example/#/activity1", "积分大放送");
        click(banner, R.id.tv_right);
        until(() -> shareGrid() != null);
        // Opening the sheet copies the page title into Constants.SHARETITLE.
        assertEquals("积分大放送", Constants.SHARETITLE);
        GridView grid = shareGrid();
        // With no extra apps installed the grid holds 2 items: position 1 copies the page link and
        // position 0 opens it in a browser.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) banner.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://web-host.example/#/activity1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        grid.performItemClick(null, 0, 0);
        Intent browser = shadowOf(banner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://web-host.example/#/activity1"), browser.getData());

        // Installing com.tencent.mm adds two entries, making 4, and the first entry then shares
        // through that app.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(banner.getPackageManager()).installPackage(weChat);
        Thread.sleep(2100); // the share button's guard against double taps counts real time
        click(banner, R.id.tv_right);
        // The wait checks for 4 items because the latest dialog may still be the earlier 2-item
        // sheet.
        until(() -> shareGrid() != null && shareGrid().getAdapter().getCount() == 4);
        GridView withApps = shareGrid();
        withApps.performItemClick(null, 0, 0);
        // The share result reaches the fake server asynchronously; the newest entry must carry the
        // page URL.
        until(() -> !server.shareResults.isEmpty());
        assertEquals("https://web-host.example/#/activity1", server.shareResults.get(server.shareResults.size() - 1).get("shareUrl").getAsString());
    }

    @Test
    public void launchLinksOpenWhiteListedPagesOnly() throws Exception {
        // Only the integralmall link, whose decoded url is on web-host.example, may open
        // WebViewActivity; the unitepoints link points to another host and other is an unknown
        // path.
        for (String link : new String[]{"huandian://integralmall?url=https%3A%2F%2Fweb-host.example%2Fmall",
                "huandian://unitepoints?url=https%3A%2F%2Fevil.example%2Fx", "huandian://other?url=https%3A%2F%2Fweb-host.example%2Fmall"}) {
            // setClass aims the intent at LaunchActivity while keeping the VIEW action and the
            // link as data.
            Activity launch = start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class));
            pass(2000);
            Activity home = next(launch);
            assertTrue(home instanceof HomeActivity);
            Intent web = shadowOf(home).getNextStartedActivity();
            if (link.contains("integralmall")) {
                assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
                assertEquals("https://web-host.example/mall", web.getStringExtra("webInfo"));
            } else {
                // For a rejected link either nothing is started or what starts is not
                // WebViewActivity.
                assertTrue(link, web == null || !WebViewActivity.class.getName().equals(web.getComponent().getClassName()));
            }
        }
    }

    @Test
    public void lotteryPageSharesThroughTheSheet() throws Exception {
        String round = Constants.LOTTERYURL + "?user=31&round=2";
        Activity lottery = start(new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class).putExtra("webInfo", round));
        assertEquals(round, ((WebView) lottery.findViewById(R.id.id_webview)).getUrl());
        click(lottery, R.id.tv_right);
        until(() -> shareGrid() != null);
        // The & in the round URL is stored in SHARELINK escaped as &amp;.
        assertEquals(round.replace("&", "&amp;"), Constants.SHARELINK);
        // tv_return finishes the lottery screen directly, without going back through its history.
        lottery.findViewById(R.id.tv_return).performClick();
        assertTrue(lottery.isFinishing());
    }
}
