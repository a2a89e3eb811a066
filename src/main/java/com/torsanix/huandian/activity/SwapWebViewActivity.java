/*
 * Displays a page in a bridge-enabled DWebView, taking the start URL, the title and an optional
 * JSON payload ("webContent") from the launching Intent. After each page finishes loading, the
 * payload is sent to the page through the "sendData" JS handler, and the page answers through
 * EventBus events handled between onStart and onStop. A WebReturnEvent of type 1 or 2 reads two
 * point values from the payload and asks the server whether the user has bound both point types.
 * If both are bound, a change event is posted and the activity finishes; otherwise a dialog offers
 * to open binding for the unbound side. JsInterPlayEvent either opens the chart page (type 19) or
 * is passed to setJsonToActivity.
 */
package com.torsanix.huandian.activity;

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

import com.google.gson.Gson;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.base.PriceChangeGson;
import com.torsanix.huandian.bean.integral.BindIntegralBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.bean.pricechange.PriceChangeBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.JsInterPlayEvent;
import com.torsanix.huandian.utils.event.WebReturnEvent;
import com.torsanix.huandian.utils.jsutil.AndroidBug5497Workaround;
import com.torsanix.huandian.utils.jsutil.JsApi;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.CheckUserPointsBindBean;
import com.torsanix.huandian.view.WebTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * 买积分和卖积分的WebView
 */
public class SwapWebViewActivity extends BaseActivity {
    @BindView(R.id.id_webview)
    DWebView webDv;

    @BindView(R.id.id_iv_err)
    ImageView errIv;

    @BindView(R.id.title_bar)
    WebTitleBar titleBar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Start URL from "webInfo". Back navigation treats any page whose URL equals or contains it as
     * the first page and closes the activity there.
     */
    private String url;
    private String title;


    /**
     * Set by the title-bar back button and checked on the next onPageStarted, where a page URL
     * containing "oAuth" triggers one more goBack. It is reset after that first page start
     * whatever the URL.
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
        // 获取跳转界面传过来的数据
        Intent intent = getIntent();
        // "webInfo" must be present: a null url fails at the startsWith check further down.
        url = intent.getStringExtra("webInfo");
        title = intent.getStringExtra("webTitle");
        titleBar.setTitle(title);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                if (webDv.canGoBack()) {
                    // With history, the activity closes on the start page and otherwise steps back
                    // one page; with no history it closes. The single | evaluates both
                    // comparisons.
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
                // Every link loads inside this WebView. The error image is hidden again in case an
                // earlier onReceivedError swapped it in.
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
                //开始加载页面
                LogUtil.e("hgr===", "开始加载" + url);
                // Only the first page start after a title-bar back press is examined, so a
                // redirect chain is checked just once.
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
                // The payload is resent after every finished page, including redirects and back
                // steps. It goes as the single argument of "sendData", and the returned value is
                // only logged.
                if (getIntent().getStringExtra("webContent") != null) {
                    LogUtil.e("WEBCONTENT       ",""+getIntent().getStringExtra("webContent"));
                    webDv.callHandler("sendData", new Object[]{getIntent().getStringExtra("webContent")}, new OnReturnValue<Object>() {
                        @Override
                        public void onValue(Object retValue) {
                            Log.e("jsbridge", "call succeed,return value is " + retValue);
                        }
                    });
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //显示错误页面
                webDv.setVisibility(View.GONE);
                errIv.setVisibility(View.VISIBLE);
            }
        });
        //加载进度条
        webDv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is reset to 0, so a finished load shows an empty bar instead of a
                // full one.
                if (newProgress == 100) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

        WebSettings ws = webDv.getSettings();
        //支持js代码
        ws.setJavaScriptEnabled(true);
        // 启用DOM存储
        ws.setDomStorageEnabled(true);
        // Caching is off for every load. Together with clearCache in onDestroy, this means each
        // visit fetches pages from the network.
        ws.setAppCacheEnabled(false);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        AndroidBug5497Workaround.assistActivity(this);
        //加载Url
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
            // JsApi is registered as the bridge object with a null namespace, so the page can call
            // its methods without a prefix.
            webDv.addJavascriptObject(new JsApi(), null);
        }
    }


    @Override
    protected void onDestroy() {
        // Clients are detached and JavaScript is disabled before destroy, so no callback reaches
        // the finishing activity; clearCache(true) also deletes cached disk files.
        if (webDv != null) {

            webDv.setWebChromeClient(null);
            webDv.setWebViewClient(null);
            webDv.getSettings().setJavaScriptEnabled(false);
            webDv.clearCache(true);
            webDv.destroy();
        }
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JSInter(WebReturnEvent event) {
        //WEBVIEW传过来的数据
        String sendData = getIntent().getStringExtra("webContent");
        int type = event.getType();
        // Type 1 ("out") sends common_cv as the buy value and point_cv as the sell value. Type 2
        // ("in") swaps them, type 5 only shows a toast, and other types are ignored.
        if (type == 1) {
            PriceChangeGson priceChangeGson = new Gson().fromJson(sendData, PriceChangeGson.class);
            String common_cv = priceChangeGson.getCommon_cv();
            String point_cv = priceChangeGson.getPoint_cv();
            // The bind check is skipped and login is opened whenever validationToken() returns
            // true.
            if (HuanDianApplication.validationToken()) {
                toLogin();
            } else {
                //请求数据 out
                ToIsBinDing(common_cv, point_cv, "out");
            }

        } else if (type == 2) {
            PriceChangeGson priceChangeGson = new Gson().fromJson(sendData, PriceChangeGson.class);
            String common_cv = priceChangeGson.getCommon_cv();
            String point_cv = priceChangeGson.getPoint_cv();
            if (HuanDianApplication.validationToken()) {
                toLogin();
            } else {
                //请求数据 in
                ToIsBinDing(point_cv, common_cv, "in");
            }
        } else if (type == 5) {
            ToastUtils.showShort(this, "绑定成功");

        }
    }


    /**
     * The server receives user_seq, defaulting to "" when absent, plus the buy and sell values.
     * status is not sent; the callback uses it to decide which side is out and which is in.
     */
    private void ToIsBinDing(String buy_point_cv, String sell_point_cv, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("buy_point_cv", buy_point_cv);
        params.put("sell_point_cv", sell_point_cv);
        OkHttpUtils(Interface.getCheckUserPointsBind(), params, CheckUserPointsBindBean.class, new JsonRespons() {

            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                // The payload is parsed twice: into QuotePrice for the binding details, and as a
                // JSONObject for names, ids and values. A missing key makes getString throw, which
                // the catch below logs.
                try {
                    CheckUserPointsBindBean checkuserpointsbindBean = (CheckUserPointsBindBean) response;
                    String sell_is_bind = checkuserpointsbindBean.getSell_is_bind();
                    String buy_is_bind = checkuserpointsbindBean.getBuy_is_bind();
                    String webContent = getIntent().getStringExtra("webContent");
                    PriceChangeBean.QuotePrice model = JsonUtil.fromJson(webContent, PriceChangeBean.QuotePrice.class);

                    JSONObject ob = new JSONObject(webContent);
                    String name_common = ob.getString("name_common");
                    String name_point = ob.getString("name_point");
                    String child_id_point = ob.getString("child_id_point");
                    String child_id_common = ob.getString("child_id_common");
                    String common_cv = ob.getString("common_cv");
                    String point_cv = ob.getString("point_cv");

                    //双方积分都已绑定
                    if (buy_is_bind.equals("Y") && sell_is_bind.equals("Y")) {

                        if (status.equals("out")) {

                            ManagerIntegralBean.PointsList out_pointsList = new ManagerIntegralBean.PointsList();
                            out_pointsList.setPointName(name_point);
                            out_pointsList.setChildIdPoint(child_id_point);
                            out_pointsList.setPointCv(point_cv);


                            ManagerIntegralBean.PointsList in_pointsList = new ManagerIntegralBean.PointsList();
                            in_pointsList.setPointName(name_common);
                            in_pointsList.setPointCv(common_cv);
                            in_pointsList.setChildIdPoint(child_id_common);

                            HGRTool.ManagerIntegralToChange_EventBus(status, out_pointsList, in_pointsList);
                        } else if (status.equals("in")) {


                            ManagerIntegralBean.PointsList out_pointsList = new ManagerIntegralBean.PointsList();
                            out_pointsList.setPointName(name_common);
                            out_pointsList.setChildIdPoint(child_id_common);
                            out_pointsList.setPointCv(common_cv);

                            ManagerIntegralBean.PointsList in_pointsList = new ManagerIntegralBean.PointsList();
                            in_pointsList.setPointName(name_point);
                            in_pointsList.setPointCv(point_cv);
                            in_pointsList.setChildIdPoint(child_id_point);

                            HGRTool.ManagerIntegralToChange_EventBus(status, out_pointsList, in_pointsList);
                        }


                        //返回首页
                        HGRTool.JumpEvent_EvenBus(0);
                        finish();
                    } else {
                        // Full binding details are built for both sides first, because which side
                        // needs binding is decided afterwards.
                        BindIntegralBean.PointsList toModel = new BindIntegralBean.PointsList();
                        BindIntegralBean.PointsList pointModel = new BindIntegralBean.PointsList();
                        BindIntegralBean.PointsList commonModel = new BindIntegralBean.PointsList();
                        pointModel.setPointCv(model.getPointCv());
                        pointModel.setPointName(model.getNamePoint());
                        pointModel.setChildIdPoint(model.getChildIdPoint());
                        pointModel.setPointsBindWay(model.getPointsbindway_point());
                        pointModel.setPointsbBndOneMiniProgram(model.getPointsbindoneminiprogram_point());
                        pointModel.setPointsBindOneMiniProgramName(model.getPointsbindoneminiprogramname_point());
                        pointModel.setPointsBindoneMiniProgramLogo(model.getPointsbindoneminiprogramlogo_point());
                        pointModel.setPointsBindoneMiniProgramPath(model.getPointsbindoneminiprogrampath_point());
                        pointModel.setPointsBindTwoMiniProgram(model.getPointsbindtwominiprogram_point());
                        pointModel.setPointsBindTwoMiniProgramName(model.getPointsbindtwominiprogramname_point());
                        pointModel.setPointsBindTwoMiniProgramLogo(model.getPointsbindtwominiprogramlogo_point());
                        pointModel.setPointsBindTwoMiniProgramPath(model.getPointsbindtwominiprogrampath_point());
                        pointModel.setPointsbindappios(model.getPointsbindappios_point());
                        pointModel.setPointsbindappandroid(model.getPointsbindappandroid_point());

                        commonModel.setPointCv(model.getCommonCv());
                        commonModel.setPointName(model.getNameCommon());
                        commonModel.setChildIdPoint(model.getChildIdCommon());

                        commonModel.setPointsBindWay(model.getPointsbindway_common());
                        commonModel.setPointsbBndOneMiniProgram(model.getPointsbindoneminiprogram_common());
                        commonModel.setPointsBindOneMiniProgramName(model.getPointsbindoneminiprogramname_common());

                        commonModel.setPointsBindoneMiniProgramLogo(model.getPointsbindoneminiprogramlogo_common());
                        commonModel.setPointsBindoneMiniProgramPath(model.getPointsbindoneminiprogrampath_common());
                        commonModel.setPointsBindTwoMiniProgram(model.getPointsbindtwominiprogram_common());

                        commonModel.setPointsBindTwoMiniProgramName(model.getPointsbindtwominiprogramname_common());
                        commonModel.setPointsBindTwoMiniProgramLogo(model.getPointsbindtwominiprogramlogo_common());
                        commonModel.setPointsBindTwoMiniProgramPath(model.getPointsbindtwominiprogrampath_common());

                        commonModel.setPointsbindappios(model.getPointsbindappios_common());
                        commonModel.setPointsbindappandroid(model.getPointsbindappandroid_common());

                        // Example: type 1 ("out") sent common_cv as the buy value, so buy_is_bind
                        // "N" points to commonModel. When both flags are "N", only the buy side is
                        // offered. If neither is "N", toModel stays an empty PointsList.
                        if (buy_is_bind.equals("N")) {
                            if (status.equals("out")) {
                                toModel = commonModel;
                            } else {
                                toModel = pointModel;
                            }
                        } else if (sell_is_bind.equals("N")) {
                            if (status.equals("out")) {
                                toModel = pointModel;
                            } else {
                                toModel = commonModel;

                            }
                        }
                        // A final copy is needed so the anonymous click listener can capture the
                        // chosen model.
                        final BindIntegralBean.PointsList finalToModel = toModel;

                        //双方有一方没有绑定的积分 有弹框提示
                        dialog = showExitDialog("提示", "请先绑定" + toModel.getPointName() + "，才能进行互换哦", new String[]{"取消", "去绑定"}, false, "exit", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.id_tv_exit_cancel:  //取消
                                        dismissDialog();
                                        break;
                                    case R.id.id_tv_exit_submit: //跳转到绑定页面
                                        dismissDialog();

                                        //跳转到绑定页面
                                        toBind(finalToModel);

                                        break;
                                    default:
                                        break;
                                }
                            }
                        });

                    }

                } catch (Exception e) {
                    // Cast, JSON and null-flag failures inside the callback all end here and are
                    // only logged.
                    Log.e("Exception", e.getMessage());
                }

            }

            @Override
            public void onFailureCallback(int statusCode, String head) {

            }

            @Override
            public void onErroCallback(int code, String message) {
                //请求失败
                LogUtil.e("onFail",message);
            }
        });
    }

    public void toLogin() {
        // Login opens with request code 33.
        openActivity(LoginActivity.class, 33);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the title-bar button. Only the goBack branch consumes the key by returning
        // true; the finish branches still pass the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            Log.e("onKeyDown=", "" + webDv.getUrl());
            Log.e("onKeyDown=", "" + url);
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


    @Override
    protected void onStart() {
        super.onStart();
        // This call is paired with endEvenBus in onStop, so the two @Subscribe handlers here
        // depend on the activity being between onStart and onStop.
        HGRTool.startEvenBus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        HGRTool.endEvenBus(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JstoActivity(JsInterPlayEvent event) {
        int type = event.getType();
        String web_view_title_content = event.getContent();
        LogUtil.e("JstoActivity", "" + web_view_title_content);

        // Type 19 opens ChartActivity with CHARTURL, an empty title and the same payload, but only
        // when a payload exists. All other types pass the title bar and event content to
        // setJsonToActivity.
        if (type == 19) {
            if (getIntent().getStringExtra("webContent") != null) {
                Map<String, String> map = new HashMap<>();
                map.put("webInfo", Constants.CHARTURL);
                map.put("webTitle", "");
                map.put("webContent", getIntent().getStringExtra("webContent"));
                openActivity(ChartActivity.class, map);
            }
        } else {
            setJsonToActivity(titleBar, type, web_view_title_content);
        }
    }

}
