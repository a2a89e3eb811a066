/*
 * Shows a points-for-lottery web page in a DWebView under a title bar with share and back actions.
 * The page address comes from the "webInfo" intent extra. onCreate sets up the title bar and the
 * web view clients, then loads that address only if it starts with "http"; otherwise it shows the
 * error image. The WebViewClient keeps now_url equal to the page most recently started, and that
 * is the address the share button sends. With the isBack flag, set by the title-bar back button,
 * the client steps past pages whose URL contains "oAuth".
 */
package com.torsanix.huandian.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.LotteryTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

/**
 *
 * 抽奖活动界面
 */
public class LotteryActivity extends BaseActivity {
    /**
     * These bound views are used right after super.onCreate in onCreate, so they must already be
     * bound by then.
     */
    @BindView(R.id.title_bar)
    LotteryTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.id_webview)
    DWebView webDv;
    @BindView(R.id.id_iv_err)
    ImageView errIv;
    /**
     * Set by the title-bar back button and cleared by the next onPageStarted; while it is set, a
     * started page whose URL contains "oAuth" triggers one more goBack.
     */
    private boolean isBack = false;
    /**
     * Never changed in this class, so setStatusBarNew always applies a solid color rather than a
     * transparent bar.
     */
    private boolean useThemestatusBarColor = true;
    private String url;
    private String title;
    private String now_url;
    /**
     * Stays null until the first onPageFinished; onDestroy clears cookies only when it has been
     * set.
     */
    private CookieManager cookieManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "webInfo" extra must be present, because url is dereferenced by the startsWith check
        // at the end of onCreate.
        url = getIntent().getStringExtra("webInfo");
        initUMShareAPI();
        setStatusBarNew(false);
        titleBar.setBackgroundViewColor(getResources().getColor(R.color.color_lottery));
        // Seeded with the starting address so that sharing works before any page has started
        // loading.
        now_url = this.url;
        title = getIntent().getStringExtra("webTitle");
        titleBar.setTitle(title);
        titleBar.setTitle("积分换彩");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.removeRightIcon();
        titleBar.setRightText("分享");
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("url  未转义", now_url);
                // The shared URL is HTML-escaped first, so an '&' between query parameters becomes
                // "&amp;".
                String s = StringEscapeUtils.escapeHtml(now_url);
                LogUtil.e("url  转义 ", s);
                clickUMShare(s);
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before goBack so that the onPageStarted of the page being returned to can
                // see it.
                isBack = true;
                LogUtil.e("titleBar=", webDv.getUrl() + "");
                LogUtil.e("titleBar=", url + "");
                if (webDv.canGoBack()) {
                    if ((webDv.getUrl().equals(url)) | webDv.getUrl().contains(url)) {
                        finish();
                    } else {
                        webDv.goBack();
                    }
                } else {
                    finish();
                }
            }
        });

        webDv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true means the web view never loads a URL by itself. Every navigation
                // is either handed to another app or reloaded here with a Referer header.
                if (webDv != null && errIv != null) {
                    // Payment links are passed to whatever app handles ACTION_VIEW for them; if
                    // none exists, a toast is shown and the current page stays.
                    if (s.startsWith("weixin://wap/pay?")) {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showShort(LotteryActivity.this, "未安装");
                        }
                    } else {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        // Loading through loadUrl with extra headers attaches the Referer to each
                        // in-page navigation, and the return true below stops a second, default
                        // load.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "http://points.example");
                        webView.loadUrl(s, extraHeaders);
                    }
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("hgr===", "开始加载" + url);
                // Updated for redirects as well, so the share button always uses the latest
                // started address.
                now_url = url;

                // Only the first page started after a back press is checked, because the flag is
                // cleared either way. Going back onto an "oAuth" page triggers one further goBack.
                if (isBack) {
                    if (url.contains("oAuth")) {
                        webDv.goBack();
                    }
                    isBack = false;

                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Reads the cookies the web view holds for the finished page, writes them back,
                // and syncs them to storage. CookieSyncManager must be created before getInstance
                // is called.
                CookieSyncManager.createInstance(LotteryActivity.this);
                cookieManager = CookieManager.getInstance();

                String cookieStr = cookieManager.getCookie(s);
                cookieManager.setCookie(s, cookieStr);
                CookieSyncManager.getInstance().sync();

                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Any load error hides the web view behind the error image. The next navigation
                // through shouldOverrideUrlLoading makes the web view visible again.
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
            }
        });
        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is reset to 0 and hidden, so the next load starts from an empty
                // bar.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings s = webDv.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // With caching off, every load goes to the network.
        s.setAppCacheEnabled(false);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        AndroidBug5497Workaround.assistActivity(this);
        // Any address beginning with "http", which includes "https", is loaded. Anything else
        // shows the error image without loading.
        if (url.startsWith("http://") || (url.startsWith("http"))) {
            webDv.loadUrl(url);
            webDv.setVisibility(View.VISIBLE);
            errIv.setVisibility(View.GONE);
        } else {
            webDv.setVisibility(View.GONE);
            errIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a double registration. onStop unregisters, so events arrive only
        // between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initEvent() {
        if (webDv != null) {
            // Exposes JsApi to page scripts through the DWebView bridge with no namespace.
            webDv.addJavascriptObject(new JsApi(), null);
        }

    }

    /**
     * Applies only on API 23 and above. mark true gives a white status bar and false the lottery
     * color; onCreate passes false.
     */
    private void setStatusBarNew(boolean mark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (useThemestatusBarColor) {
                if (mark) {
                    getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.white));
                } else {
                    getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.color_lottery));
                }
                // 沉浸状态栏
            } else {
                //设置状态栏透明
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }

    }

    @Override
    protected void onDestroy() {
        // Runs only if some page finished loading during this activity's life. removeAllCookie
        // clears the whole cookie store, not just this page's cookies.
        if (cookieManager != null) {

            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // The clients are detached and JavaScript is disabled before destroy, so no callbacks
        // reach the finishing activity.
        if (webDv != null) {
            webDv.setWebChromeClient(null);
            webDv.setWebViewClient(null);
            webDv.getSettings().setJavaScriptEnabled(false);
            webDv.clearCache(true);
            webDv.destroy();
        }

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 通知web视图（APP）后退
            LogUtil.e("onKeyDown=", webDv.getUrl() + "");
            LogUtil.e("onKeyDown=", url + "");
            // Uses the same rule as the title-bar back button, but does not set isBack, so the
            // "oAuth" skip does not apply here. It returns true only after goBack; after finish it
            // falls through to super.
            if (webDv.canGoBack()) {
                if ((webDv.getUrl().equals(url)) | webDv.getUrl().contains(url)) {
                    finish();
                } else {
                    webDv.goBack();
                    return true;
                }
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called on the main thread for each JsInterPlayEvent posted while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent jsInterPlayEvent) {
        jsInterPlayEvent.getType();
        jsInterPlayEvent.getContent();
    }
}
