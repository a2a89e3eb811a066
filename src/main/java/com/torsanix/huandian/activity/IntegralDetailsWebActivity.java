/*
 * Shows a web page from the "webInfo" extra in a bridged WebView, under a title bar titled from
 * "webTitle" with its close button hidden. The title bar's left button and the back key both step
 * back through WebView history. Both close the screen once the current URL equals or contains the
 * start URL. The left button also sets isBack, which onPageStarted uses to skip a page whose URL
 * contains oAuth. Load errors and non-http start URLs only swap the WebView for the error image,
 * and the screen stays open.
 */
package com.torsanix.huandian.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.WebTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class IntegralDetailsWebActivity extends BaseActivity {
    @BindView(R.id.id_iv_err)
    ImageView errIv;
    private String url;
    @BindView(R.id.id_webview)
    DWebView webDv;
    @BindView(R.id.title_bar)
    WebTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private String title;
    /**
     * Set by the left title-bar button and cleared by the next onPageStarted, so it affects only
     * the first page that starts after a tap; the back key never sets it.
     */
    private boolean isBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_swap_web;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setCloseButtonHidden();
        url = getIntent().getStringExtra("webInfo");
        title = getIntent().getStringExtra("webTitle");
        titleBar.setTitle(title);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before goBack so that the page started by this step is checked for oAuth in
                // onPageStarted.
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
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded here even when a bound view is null, and no extra headers are
                // added.
                if (webDv != null && errIv != null) {
                    webDv.setVisibility(View.VISIBLE);
                    errIv.setVisibility(View.GONE);
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("hgr===", "开始加载" + url);
                // When the step back lands on a page whose URL contains oAuth, one more goBack
                // skips it. The flag is cleared either way, so later loads are unaffected.
                if (isBack) {
                    if (url.contains("oAuth")) {
                        webDv.goBack();
                    }
                    isBack = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 某些请求错误时会调用
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only swaps the views, with no toast and no automatic finish, so the user leaves
                // with back.
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
            }
        });

        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is reset to 0 but stays visible.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings settings = webDv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);        //设置适应Html5的一些方法
        settings.setAppCacheEnabled(false);         //禁用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        AndroidBug5497Workaround.assistActivity(this);
        // Any URL starting with http, https included, is loaded; others leave only the error image
        // visible.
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
            // Exposes JsApi's methods to page scripts under the bridge's default namespace.
            webDv.addJavascriptObject(new JsApi(), null);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches both clients and disables JavaScript before destroying the WebView, all ahead
        // of super.onDestroy.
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
        // Paired with HGRTool.endEvenBus in onStop.
        super.onStart();        HGRTool.startEvenBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();        HGRTool.endEvenBus(this);    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 获取返回键
            Log.e("onKeyDown=", webDv.getUrl() + "");
            Log.e("onKeyDown=", url + "");
            // Same rule as the left button, but isBack is not set; returning true after goBack
            // keeps the activity open.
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

    /**
     * On the main thread, forwards type and content from page scripts to setJsonToActivity with
     * the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent event) {
        int type = event.getType();
        String content = event.getContent();
        setJsonToActivity(titleBar, type, content);
    }

}
