/*
 * Shows a web page from the "webInfo" intent extra under the "webTitle" title, in a dsbridge
 * DWebView with JavaScript and DOM storage on and caching off. Links load inside the view, load
 * errors swap it for an error image, and a progress bar tracks loading. The title-bar button and
 * the back key both step back through history until the current URL matches the start URL, then
 * close. Only the button sets isBack, which lets the next page start skip an "oAuth" page. An OK
 * result for request 35 sends stored user data to the page's "setUserInfo" handler.
 */
package com.torsanix.huandian.activity.mine;

import android.content.Intent;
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

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.view.WebTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class WebMarketActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    WebTitleBar titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.id_webview)
    DWebView webDv;
    @BindView(R.id.id_iv_err)
    ImageView errIv;

    /**
     * Start URL; back handling closes the activity once the current page equals or contains it.
     */
    private String url;
    private String title;



    /**
     * Raised by the title-bar button and cleared by the next onPageStarted, so the oAuth skip
     * applies only to navigation started from that button.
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

        title =  getIntent().getStringExtra("webTitle");

        titleBar.setTitle(title);

        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBack = true;
                if (webDv.canGoBack()){
                    // Closes when the current page is the start URL or contains it, e.g. start "S"
                    // and current "S?x=1"; otherwise steps back one page.
                    if (webDv.getUrl().equals(url)|webDv.getUrl().contains(url)){
                        finish();
                    }else {
                        webDv.goBack();
                    }
                }else {
                    finish();
                }
            }
        });

        webDv.setWebViewClient(new WebViewClient() {

            // Every link is loaded in this same view and reported as handled; visibility is reset
            // so a page that follows an error shows again.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webDv != null){
                    if (errIv != null){
                        webDv.setVisibility(View.VISIBLE);
                        errIv.setVisibility(View.GONE);
                    }
                }
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.e("hgr===","开始加载" + url);
                // A back step that lands on a URL containing "oAuth" steps back once more, passing
                // over that page; the flag is cleared either way.
                if (isBack){
                    if (url.contains("oAuth")){
                        webDv.goBack();
                    }

                    isBack = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Hides the page and shows the error image; the next link handled in
            // shouldOverrideUrlLoading reverses this.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
            }
        });
        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar resets to 0 rather than filling, e.g. 40 shows 40 but 100 shows
                // an empty bar.
                if (newProgress==100){
                    progressBar.setProgress(0);
                }else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings webSettings = webDv.getSettings();

        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //关闭H5本地缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        AndroidBug5497Workaround.assistActivity(this);
        // The second test covers the first: any URL starting with "http", https included, is
        // loaded; anything else only shows the error image.
        if (url.startsWith("http://") || url.startsWith("http")) {
            webDv.loadUrl(url);
            webDv.setVisibility(View.VISIBLE);
            errIv.setVisibility(View.GONE);
        }else {
            webDv.setVisibility(View.GONE);
            errIv.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with endEvenBus in onStop; JstoActivity is this class's @Subscribe method.
        HGRTool.startEvenBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HGRTool.endEvenBus(this);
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
            // Exposes a JsApi instance to page JavaScript through dsbridge with no namespace.
            webDv.addJavascriptObject(new JsApi(), null);
        }


    }


    @Override
    protected void onDestroy() {


        // Clients are detached and JavaScript disabled before destroy, and clearCache(true) also
        // deletes disk cache files; all of this runs before super.onDestroy.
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

        // Same logic as the title-bar button but isBack stays false, so the oAuth skip does not
        // run; the key is consumed only when going back, otherwise finish() is called and the
        // event still goes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            Log.e("onKeyDown=",""+webDv.getUrl());
            Log.e("onKeyDown=",""+url);

            if (webDv.canGoBack()){

                if (webDv.getUrl().equals(url)|webDv.getUrl().contains(url)){

                    finish();
                }else {
                    webDv.goBack();
                    return true;
                }

            }else {
                finish();
            }

        }


        return   super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 35 is handled; each stored field defaults to "" when
        // absent and userMobile is always empty.
        if (RESULT_OK == resultCode && requestCode == 35) {
            //重新传回用户信息
            Map<String, String> mapUninfo = new HashMap<>();
            mapUninfo.put("token", HuanDianApplication.sDataKeeper.get("token", ""));
            mapUninfo.put("userMobile", "");
            mapUninfo.put("userSeq",HuanDianApplication.sDataKeeper.get("userseq",""));
            mapUninfo.put("userNo",HuanDianApplication.sDataKeeper.get("userno",""));
            mapUninfo.put("inviteNo", HuanDianApplication.sDataKeeper.get("userinvitecv",""));
            mapUninfo.put("login_field_cv", HuanDianApplication.sDataKeeper.get("login_field_cv", ""));
            mapUninfo.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
            mapUninfo.put("pwd_type_cv", HuanDianApplication.sDataKeeper.get("pwd_type_cv", ""));
            mapUninfo.put("nation_cv", HuanDianApplication.sDataKeeper.get("nation_cv", ""));
            mapUninfo.put("plat_cv", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
            mapUninfo.put("child_id_phone_type", HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
            mapUninfo.put("phone_type_cv", HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
            mapUninfo.put("dev_unique", HuanDianApplication.sDataKeeper.get("jpushidstring",""));
            mapUninfo.put("child_value", HuanDianApplication.sDataKeeper.get("Integral_asset_type",""));
            mapUninfo.put("QuotationUpdateTime", HuanDianApplication.sDataKeeper.get("query_all_order_by_page",""));
            // The JSON is the single argument to the page's "setUserInfo" handler; its reply is
            // only logged.
            String webcontent = JsonUtil.parseMapToJson(mapUninfo);
            webDv.callHandler("setUserInfo", new Object[]{webcontent}, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                    Log.e("jsbridge", "call succeed,return value is " + retValue);
                }
            });
        }
    }

    /**
     * On the main thread, the event's type and content go with the title bar to setJsonToActivity
     * from BaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent jsInterPlayEvent){
        int type=jsInterPlayEvent.getType();
        String web_view_title_content=jsInterPlayEvent.getContent();
        setJsonToActivity(titleBar,type,web_view_title_content);
    }
}
