/*
 * Hosts a web page in a bridge-enabled web view, opened with the URL and title passed in the
 * intent extras "webInfo" and "webTitle". When both views are bound, the web view client handles
 * each navigation itself. WeChat pay links go to an outside app through ACTION_VIEW, and other
 * links reload in place with an added Referer header. now_url follows the latest started page so
 * the share button sends what is on screen. Back from the title bar or the hardware key closes the
 * screen once the current page matches the starting URL, and otherwise steps back in history.
 * Between onStart and onStop, JsInterPlayEvent posts arrive on the main thread and go to
 * setJsonToActivity with the title bar.
 */
package com.torsanix.huandian.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.WebTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class BannerWebViewAcitivty extends BaseActivity {
    /**
     * url is the starting address from the intent and the reference for back handling. now_url is
     * replaced in onPageStarted and is the address the share button uses.
     */
    private String url, title,now_url;
    @BindView(R.id.id_webview)
    DWebView webDv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_bar)
    WebTitleBar titleBar;
    @BindView(R.id.id_iv_err)
    ImageView errIv;
    /**
     * Assigned on the first finished page load, so onDestroy clears cookies only if at least one
     * page finished.
     */
    private CookieManager cookieManager;

    /**
     * Set by the title bar back button and cleared by the next onPageStarted. A page whose URL
     * contains "oAuth" that starts right after that press is skipped with a further goBack.
     */
    private boolean isBack=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUMShareAPI();
        url = getIntent().getStringExtra("webInfo");
        now_url=url;
        title = getIntent().getStringExtra("webTitle");
        titleBar.setTitle(title);
        titleBar.setTitleColor(getResources().getColor(R.color.color_tv_2f2e34));
        // The share button is added for every starting URL except Constants.LOTTERYURL.
        if (!url.equals(Constants.LOTTERYURL)){
            titleBar.setRightText("分享");
            titleBar.setRightOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.e("url  未转义",now_url);
                    // The current URL is HTML-escaped before clickUMShare gets it, so "a?x=1&y=2"
                    // becomes "a?x=1&amp;y=2".
                    String url1 = StringEscapeUtils.escapeHtml(now_url);
                    LogUtil.e("url  转义 ",url1);
                    clickUMShare(url1);

                }
            });

        }
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            isBack=true;
                Log.e("titleBar=",""+webDv.getUrl());
                Log.e("titleBar=",""+url);
                if (webDv.canGoBack()) {
                    if (webDv.getUrl().equals(url) | webDv.getUrl().contains(url)) {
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webDv != null) {
                    if (errIv != null) {
                        // WeChat pay scheme links are handed to the system as a view intent. If no
                        // app handles it, ActivityNotFoundException is caught and a toast is
                        // shown.
                        if (url.startsWith("weixin://wap/pay?")) {
                            webDv.setVisibility(View.VISIBLE);
                            errIv.setVisibility(View.GONE);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showShort(BannerWebViewAcitivty.this, "未安装");
                            }
                        } else {
                            webDv.setVisibility(View.VISIBLE);
                            errIv.setVisibility(View.GONE);
                            // Every other link is reloaded by hand with a Referer header.
                            // Returning true tells WebView the navigation was handled here, so it
                            // does not load the URL again.
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", "http://shop.example");
                            view.loadUrl(url, extraHeaders);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("hgr===","开始加载"+url);
                // Runs for each page start, including redirects and history steps, so now_url
                // always reflects the newest load.
                now_url=url;
                if (isBack){
                    if (url.contains("oAuth")){
                        webDv.goBack();
                    }
                    isBack=false;

                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {

                // createInstance must run before getInstance().sync(). The cookie string read for
                // the page is written back for the same URL and flushed.
                CookieSyncManager.createInstance(BannerWebViewAcitivty.this);
                cookieManager = CookieManager.getInstance();
                String CookieStr = cookieManager.getCookie(url);
                cookieManager.setCookie(url, CookieStr);
                CookieSyncManager.getInstance().sync();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the web view and shows the error image. The next navigation
                // through shouldOverrideUrlLoading makes the web view visible again.
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
                String title = view.getTitle();
                Log.e("onPageFinished1111", title + "");

            }
        });

        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is reset to 0, so it shows empty once a page is done rather than
                // full.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        WebSettings webSettings = webDv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //启用DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        //禁用缓存

        webSettings.setAppCacheEnabled(false);

        // LOAD_NO_CACHE sends every load to the network, and together with the app cache being
        // off, nothing is served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        AndroidBug5497Workaround.assistActivity(this);
        //加载URL地址，
        if (url.startsWith("http://") || url.startsWith("http")) {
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
        // The guard keeps repeated onStart calls from registering twice. onStop unregisters, so
        // events are handled only while the screen is started.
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
        // Each resume calls the page's JavaScript handler "reloadWindow" through the bridge, and
        // the returned value is ignored.
        webDv.callHandler("reloadWindow", new Object[]{}, new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initEvent() {
        if (webDv != null) {
            // Exposes JsApi to page JavaScript under the default namespace, which is what the null
            // name selects in DSBridge.
            webDv.addJavascriptObject(new JsApi(), null);
        }

    }


    @Override
    protected void onDestroy() {
        if (cookieManager != null) {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        if (webDv != null) {
            // Clients are detached and JavaScript is turned off before destroy, so no page
            // callback reaches the activity while it is torn down.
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
        // Uses the same rule as the title bar back button. Only the goBack branch consumes the
        // key; the finish paths still fall through to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.e("onKeyDown=",""+webDv.getUrl());
            Log.e("onKeyDown=",""+url);
            if (webDv.canGoBack()) {
                if (webDv.getUrl().equals(url) | webDv.getUrl().contains(url)) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent jsInterPlayEvent) {
        // The event's type and content are passed unchanged, together with the title bar, to
        // setJsonToActivity.
        int type = jsInterPlayEvent.getType();
        String web_view_title_content = jsInterPlayEvent.getContent();
        setJsonToActivity(titleBar, type, web_view_title_content);

    }


}
