/*
 * Hosts a web page in a bridge-enabled WebView, using the URL and title from the launching intent.
 * The setup done in onCreate decides whether the start URL is loaded or an error image is shown,
 * and it routes in-page links back through loadUrl with a Referer header. Back presses from the
 * title bar or the hardware key step through history until the current page matches the start URL,
 * then finish. While the activity is started, bus events reach JstoActivity, which passes them to
 * the title bar.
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
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.WebTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class WebViewActivity extends BaseActivity {


    /**
     * These views are bound from the activity_swap_web layout. onCreate uses them immediately
     * after super.onCreate.
     */
    @BindView(R.id.id_webview)
    DWebView webDv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.id_iv_err)
    ImageView errIv;
    @BindView(R.id.title_bar)
    WebTitleBar titleBar;
    /**
     * Raised by the title-bar back button and consumed by the next onPageStarted to skip a page
     * whose URL contains oAuth.
     */
    private boolean isBack = false;

    /**
     * Start URL used as the stop point for back navigation. A current page that equals or contains
     * it ends the activity.
     */
    private String url;
    private String title;

    /**
     * Refreshed on every onPageFinished.
     */
    private CookieManager cookieManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_swap_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("webInfo");
        title = getIntent().getStringExtra("webTitle");
        titleBar.setTitle(title);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must be set before goBack so that the page start goBack causes can check
                // it.
                isBack = true;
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
            // Returning true in every case keeps the WebView from following links itself. The code
            // below chooses between an external intent and a reload with a Referer header.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the views are no longer bound, the link is dropped but still reported as
                // handled.
                if (webDv != null && errIv != null) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        // The pay-scheme link goes to whatever app handles ACTION_VIEW for it. A
                        // toast reports when no such app exists.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showShort(WebViewActivity.this, "未安装");
                        }
                    } else {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        // The header map is attached only to this request; later requests rely on
                        // this method adding it again.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://referer.example");
                        view.loadUrl(url, extraHeaders);

                    }
                }
                return true;
            }

            // Also fires for pages reached through goBack, so a back press that lands on an oAuth
            // URL triggers one more goBack.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("hgr===", "开始加载" + url);
                // Only the page start right after a title-bar back press is inspected, and the
                // flag is reset either way.
                if (isBack) {
                    if (url.contains("oAuth")) {
                        webDv.goBack();
                    }
                    isBack = false;
                }
            }

            // Copies the page's cookie string back into the store and syncs it after each finished
            // load.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CookieSyncManager.createInstance(WebViewActivity.this);
                cookieManager = CookieManager.getInstance();
                String cookieStr = cookieManager.getCookie(url);
                cookieManager.setCookie(url, cookieStr);
                CookieSyncManager.getInstance().sync();
                super.onPageFinished(view, url);
            }

            // A failed load replaces the WebView with the error image. The next overridden
            // navigation restores the WebView.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
            }
        });
        webDv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar returns to 0, so a fully loaded page shows no progress.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // The bridge page needs JavaScript and DOM storage. Caching is turned off for every load.
        WebSettings settings = webDv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //自动适应软键盘的解决方案
        AndroidBug5497Workaround.assistActivity(WebViewActivity.this);

        // A prefix of http covers both http and https. Other values show the error image and load
        // nothing.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initEvent() {
        if (webDv != null) {
            // Exposes JsApi to page scripts under a null namespace.
            webDv.addJavascriptObject(new JsApi(), null);
        }
    }

    @Override
    protected void onDestroy() {
        // The clients are cleared before destroy so no late callback touches this activity.
        // JavaScript is disabled and the cache, including disk files, is wiped.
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
    protected void onStart() {
        super.onStart();
        // Bus registration is delegated to HGRTool and paired with endEvenBus in onStop.
        HGRTool.startEvenBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HGRTool.endEvenBus(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same stop rule as the title-bar button, without setting isBack. Only a goBack
        // returns true; after finish the key still goes to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.e("onKeyDown=", webDv.getUrl() + "");
            Log.e("onKeyDown=", url + "");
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

    //管理所有接口回调js的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent jsInterPlayEvent) {
        // Delivered on the main thread. The event type and content are forwarded with titleBar to
        // the inherited setJsonToActivity.
        int type = jsInterPlayEvent.getType();
        String web_view_title_content = jsInterPlayEvent.getContent();
        setJsonToActivity(titleBar, type, web_view_title_content);
    }

}
