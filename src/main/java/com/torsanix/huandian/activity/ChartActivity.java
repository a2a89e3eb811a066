/*
 * Shows a web page in a bridged WebView in forced landscape, immersive full screen. The start URL
 * comes from the "webInfo" intent extra, and optional data for the page comes from "webContent".
 * onCreate sets up a WebViewClient that handles every navigation itself: weixin pay links go to
 * another app, and other URLs are reloaded with a Referer header. A chrome client drives the
 * progress bar. A load error or a non-http start URL shows the error image and closes the screen
 * after two seconds, while back presses step through WebView history until the start URL is
 * reached.
 */
package com.torsanix.huandian.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.WebTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class ChartActivity extends BaseActivity {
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
    private boolean isBack = false;
    private String now_url;

    private CookieManager cookieManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class already sees false while its own
        // onCreate runs; onResume then requests landscape.
        setOrientationPortrait = false;
        super.onCreate(savedInstanceState);
        // The webInfo extra is required, because the startsWith checks further down dereference it
        // without a null check.
        url = getIntent().getStringExtra("webInfo");
        webDv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlpre) {
                // If either bound view is null, nothing is loaded, yet true is still returned
                // below, so that navigation is dropped.
                if (webDv != null && errIv != null) {
                    if (urlpre.startsWith("weixin://wap/pay?")) {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urlpre));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showShort(ChartActivity.this, "未安装");
                        }
                    } else {
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                        // Other URLs are loaded by the activity itself, which is how each in-page
                        // navigation gets the Referer header attached.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://referer.example");
                        view.loadUrl(urlpre, extraHeaders);
                    }
                }
                // Returning true tells the WebView not to navigate on its own, so all loading goes
                // through the branches above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("hgr===", "开始加载" + url);
                now_url = url;
                if (isBack) {
                    if (url.contains("oAuth")) {
                        webDv.goBack();
                    }
                    isBack = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String urlfinish) {
                super.onPageFinished(view, urlfinish);
                // Runs after every finished page, so a present webContent extra is pushed to each
                // page loaded, not only the first.
                if (getIntent().getStringExtra("webContent") != null) {
                    LogUtil.e("WEBCONTENT       ", getIntent().getStringExtra("webContent") + "");
                    // Calls the page's JavaScript handler sendData through the bridge, with the
                    // content as its only argument; the handler's return value is only logged.
                    webDv.callHandler("sendData", new Object[]{getIntent().getStringExtra("webContent")}, new OnReturnValue<Object>() {
                        @Override
                        public void onValue(Object s) {
                            Log.e("jsbridge", "call succeed,return value is " + s);
                        }
                    });
                }
            }

            // 某些请求错误时会调用
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the WebView is swapped for the error image and a toast is shown.
                // A background thread then waits 2000 ms and finishes the activity.
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
                ToastUtils.showShort(ChartActivity.this, "加载失败，请稍后再试");
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }.start();

            }
        });

        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is reset to 0 and hidden; any lower value shows it again, so each
                // new load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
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
        // Any URL starting with http, https included, is loaded. Anything else gets the same error
        // image, toast and 2000 ms delayed finish as onReceivedError.
        if (url.startsWith("http://") || url.startsWith("http")) {
            webDv.loadUrl(url);
            webDv.setVisibility(View.VISIBLE);
            errIv.setVisibility(View.GONE);
        } else {
            webDv.setVisibility(View.GONE);
            errIv.setVisibility(View.VISIBLE);
            ToastUtils.showShort(ChartActivity.this, "加载失败，请稍后再试");
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus throws when the same subscriber registers twice; onStop
        // unregisters, so events arrive only between onStart and onStop.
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
        // Applied on every resume, and only on API 19 and above, where
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式全屏，隐藏状态栏和导航栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            //全屏
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            //隐藏导航栏
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        //硬件强制横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //设置成横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initEvent() {
        // A null namespace exposes JsApi's methods to page scripts under the bridge's default
        // namespace.
        if (webDv != null) {
            webDv.addJavascriptObject(new JsApi(), null);
        }
    }

    @Override
    protected void onDestroy() {
        if (cookieManager != null) {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Clients are detached and JavaScript is turned off before destroy, so no callbacks reach
        // this activity during teardown; all of this happens before super.onDestroy.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 获取返回键
            LogUtil.e("onKeyDown=", webDv.getUrl() + "");
            LogUtil.e("onKeyDown=", url + "");
            if (webDv.canGoBack()) {
                if (webDv.getUrl().equals(url) | webDv.getUrl().contains(url)) {
                    finish();
                } else {
                    webDv.goBack();
                    // Returning true consumes the key, so the default handling does not also close
                    // the activity.
                    return true;
                }
            } else {
                finish();
            }
        }
        // The finish paths fall through to the default back-key handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread; passes the event's type and content to setJsonToActivity
     * together with the title bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent event) {
        int type = event.getType();
        String content = event.getContent();
        setJsonToActivity(titleBar, type, content);
    }

}
