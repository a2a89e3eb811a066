/*
 * Serves as the base class for the app's screens. onCreate sets up the window, orientation, status
 * bar and layout (taken from getLayoutId). It also binds views, creates a progress HUD, adds an
 * offline overlay to the layout, and only then calls the subclass hooks initEvent and loadData.
 * OkHttpUtils sends every server call: it posts the JSON body from RequestData, logs each reply
 * through GreenDaoTool, and turns the reply's data part into the requested class. A set of error
 * codes clears the login state and sends the user to LoginActivity. The rest builds on that path:
 * a share dialog, actions that web pages request through setJsonToActivity, points binding in
 * toBind, and a host allowlist read from an assets XML file.
 */
package com.torsanix.huandian.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.torsanix.huandian.GreenDao.DbManager;
import com.torsanix.huandian.GreenDao.GreenDaoTool;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.IntegralWebViewActivity;
import com.torsanix.huandian.activity.LoginActivity;
import com.torsanix.huandian.activity.integral.BangdingJiFenActivity;
import com.torsanix.huandian.adapter.changequery.ShareAdapter;
import com.torsanix.huandian.bean.BaseModel;
import com.torsanix.huandian.bean.ShareGsonBean;
import com.torsanix.huandian.bean.changequery.ShareBean;
import com.torsanix.huandian.bean.home.AllAppCodeBean;
import com.torsanix.huandian.bean.integral.BindIntegralBean;
import com.torsanix.huandian.bean.integral.BindIntegralWebBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.help.Addr;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.help.RequestData;
import com.torsanix.huandian.receiver.NetEvevt;
import com.torsanix.huandian.receiver.NetworkConnectChangedReceiver;
import com.torsanix.huandian.utils.AppManager;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.NetUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.dialogutil.DialogMaker;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.WebTitleBar;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * As an OnGlobalLayoutListener, the class forwards layout passes to onNavigationBarStatusChanged
 * once the first layout is done. As a NetEvevt, its onNetChange shows or hides the offline overlay
 * and tells the current screen to refresh.
 */
public abstract class BaseActivity extends AutoLayoutActivity implements ViewTreeObserver.OnGlobalLayoutListener, NetEvevt {
    /**
     * Stays false until the Runnable posted to the content view in onCreate runs, so layout passes
     * during the first layout do not reach onNavigationBarStatusChanged.
     */
    private boolean mLayoutComplete = false;
    /**
     * Set only by registerEventBus; onDestroy unregisters from the event bus only when this is
     * true.
     */
    protected boolean isRegisterEventBus = false;
    /**
     * Read once in onCreate, so a subclass must change it in a field initializer or constructor
     * for it to take effect.
     */
    protected boolean setOrientationPortrait = true;
    /**
     * Read by setStatusBar: true gives a white status bar, false a transparent one.
     */
    protected boolean useThemestatusBarColor = true;
    /**
     * Assigned in onCreate after setContentView, so it is null in any code that runs earlier.
     */
    public Context mContext;
    private FrameLayout content;
    /**
     * Created in onCreate; showLoading and dismissLoading dereference it, so they must not run
     * before onCreate.
     */
    public KProgressHUD mHud;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Static and shared by all screens; it holds whichever BaseActivity ran onCreate last.
     */
    public static NetEvevt evevt;
    /**
     * Returned by ButterKnife.bind in onCreate and released first thing in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Shared by both isFastDoubleClick variants, so openActivity and getShare use one window. It
     * starts at 0, so the first call is never treated as a double click.
     */
    private long lastClickTime;// 上次点击时间
    /**
     * A single dialog slot used by showTipDialog, showRegSuccDialog and showExitDialog; at most
     * one of them shows at a time, and dismissDialog closes whichever one is in it.
     */
    protected Dialog dialog;
    /**
     * The offline overlay built in isIntent; onNetChange and the overlay image's click listener
     * switch its visibility.
     */
    private RelativeLayout relativeLayout;

    /**
     * Runs only on API 23 and above. setSystemUiVisibility replaces the whole flag set, so after
     * both calls only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is left, which draws dark icons on the white
     * or transparent bar.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//>=6.0
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);

            if (useThemestatusBarColor) {
                //白色沉浸
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                //透明沉浸
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

    }


    /**
     * The order of steps matters: the window feature and soft-input mode come before
     * setContentView, views are bound after it, and isIntent needs the inflated layout before
     * initEvent and loadData run.
     */
    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts requestWindowFeature before content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers the screen in AppManager's list; exitLogin and goback (type 15) rely on
        // AppManager to find the top screen, and onDestroy removes this entry.
        AppManager.addActivity(this);//加载activity
        // SOFT_INPUT_ADJUST_PAN moves the window up when the keyboard opens instead of resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (setOrientationPortrait) {
            //设置屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //设置根布局
        setContentView(getLayoutId());
        mContext = this;
        // Must come after setContentView, because ButterKnife looks up the annotated views in the
        // layout that was just inflated.
        unbinder = ButterKnife.bind(this);
        // The HUD is only configured here. Back can cancel it, it dims the screen to half, and it
        // appears only when showLoading is called.
        mHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Adds the offline overlay to the layout. If the layout does not have the child structure
        // isIntent expects, the casts there fail and onCreate throws.
        isIntent();
        initEvent();
        loadData();
        // evevt always points at the most recently created BaseActivity, because each onCreate
        // replaces it; onDestroy clears it if it still points at the destroyed one.
        evevt = this;
        // Registers for Wi-Fi and connectivity broadcasts; onDestroy unregisters the same receiver
        // instance.
        initReceive();

        setStatusBar();
        content = findViewById(android.R.id.content);
        // A Runnable posted to a view runs on the UI thread once the view is attached, so the flag
        // turns true only after the first layout pass.
        content.post(new Runnable() {
            @Override
            public void run() {
                mLayoutComplete = true;
            }
        });
        final ViewTreeObserver observer = content.getViewTreeObserver();
        // After the flag is set, every later layout pass of the window calls onGlobalLayout.
        observer.addOnGlobalLayoutListener(this);
    }



    /**
     * Subclasses call this to subscribe to the event bus; setting the flag is what makes onDestroy
     * unsubscribe them.
     */
    protected void registerEventBus() {
        isRegisterEventBus = true;
        HGRTool.startEvenBus(this);//初始化event bus
    }


    /**
     * Listens for three actions: Wi-Fi on/off, Wi-Fi network state, and general connectivity
     * changes.
     */
    private void initReceive() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(networkConnectChangedReceiver, intentFilter);
    }



    /**
     * Releases everything onCreate and the helpers acquired: view bindings, the receiver, the
     * AppManager entry, the static evevt, the event bus, pending HTTP calls tagged with this
     * screen, and the share API resources when initUMShareAPI ran. Only then does it call super.
     */
    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // The field is set to null after unregistering, so a second pass here cannot unregister
        // the same receiver twice.
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver);
            networkConnectChangedReceiver = null;
        }
        AppManager.deleteActivity(this);//移除activity
        if (evevt == this) {
            evevt = null;
        }
        if (isRegisterEventBus) {
            HGRTool.endEvenBus(this);//移除event bus
        }
        // Cancels requests queued by OkHttpUtils, which tags each request with this screen, so
        // their callbacks do not run after it is destroyed.
        if (HuanDianApplication.myOkHttp != null) {
            HuanDianApplication.myOkHttp.cancel(this);
        }
        // Set only by initUMShareAPI, so screens that never shared do not touch the share API
        // here.
        if (isShare) {
            UMShareAPI.get(this).release();//友盟释放资源
        }
        super.onDestroy();
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Ignores layout passes until mLayoutComplete is set, then forwards every later pass to the
     * subclass hook.
     */
    @Override
    public void onGlobalLayout() {
        if (mLayoutComplete) {
            this.onNavigationBarStatusChanged();
        }
    }

    /**
     * Empty by default; subclasses override it to react to layout changes such as the navigation
     * bar showing or hiding.
     */
    protected void onNavigationBarStatusChanged() {

    }


    //初始化
    public abstract void initEvent();

    //创建布局ID
    public abstract int getLayoutId();

    // 加载数据
    protected abstract void loadData();


    /**
     * 关闭加载动画
     */
    public void dismissLoading() {
        // Checks isShowing first, so it is harmless to call when nothing is showing.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Calls show on the same HUD every time; each showLoading should be matched by one
        // dismissLoading on every callback path.
        mHud.show();
    }

    /**
     * 关闭对话框
     */
    protected void dismissDialog() {
        // Null-safe, and does nothing when the slot is empty or already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 显示提示对话框
     *
     * @param title             对话框标题
     * @param msg               对话框内容
     * @param btns              对话框按钮标题
     * @param isCanCancelabel   是否可取消
     * @param tag               标识，根据按钮返回的标识，处理相应的操作
     * @param onClickListener   对话框监听事件
     * @return Dialog
     */
    public Dialog showTipDialog(String title, String msg, String[] btns, boolean isCanCancelabel, Object tag, View.OnClickListener onClickListener){
        // If the slot already holds a showing dialog, no new one is made and that dialog is
        // returned, even if its title, buttons or listener differ from these arguments.
        if (dialog == null ||  !dialog.isShowing()) {
            dialog = DialogMaker.showDialog(this,title,msg,btns,isCanCancelabel,tag,onClickListener);
        }
        return dialog;
    }
    /**
     * 显示提示对话框
     *
     * @param context           上下文
     * @param title             对话框标题
     * @param msg               对话框内容
     * @param btns              对话框按钮标题
     * @param isCanCancelabel   是否可取消
     * @param tag               标识，根据按钮返回的标识，处理相应的操作
     * @param onClickListener   对话框监听事件
     * @return Dialog
     */
    public Dialog showTipDialog(Context context, String title, String msg, String[] btns, boolean isCanCancelabel, Object tag, View.OnClickListener onClickListener){
        // Works like the overload above, but DialogMaker builds the dialog on the given context;
        // it still goes into the same shared slot.
        if (dialog == null ||  !dialog.isShowing()) {
            dialog = DialogMaker.showDialog(context,title,msg,btns,isCanCancelabel,tag,onClickListener);
        }
        return dialog;
    }


    /**
     * 注册成功对话框
     *
     * @param isCanCancelabel   是否可取消
     * @param onClickListener   对话框监听事件
     * @return Dialog
     */
    public Dialog showRegSuccDialog(boolean isCanCancelabel, View.OnClickListener onClickListener){
        // Uses the same slot and the same rule as showTipDialog, so a tip dialog that is already
        // showing blocks this one.
        if (dialog == null ||  !dialog.isShowing()) {
            dialog = DialogMaker.showRegSuccDialog(this,isCanCancelabel,onClickListener);
        }
        return dialog;
    }

    /**
     * 退出对话框
     *
     * @param title             对话框标题
     * @param msg               对话框内容
     * @param btns              对话框按钮标题
     * @param isCanCancelabel   是否可取消
     * @param tag               标识，根据按钮返回的标识，处理相应的操作
     * @param onClickListener   对话框监听事件
     * @return Dialog
     */
    public Dialog showExitDialog(String title,String msg,String[] btns,boolean isCanCancelabel,Object tag,View.OnClickListener onClickListener){
        // Builds the dialog with DialogMaker.showDialog, the same way as showTipDialog; only the
        // name differs.
        if (dialog == null ||  !dialog.isShowing()) {
            dialog = DialogMaker.showDialog(this,title,msg,btns,isCanCancelabel,tag,onClickListener);
        }
        return dialog;
    }

    /**
     * 打开activity
     *
     * @param clz
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz){
        // A call within 1000 ms of the last accepted call is dropped without any feedback; see
        // isFastDoubleClick.
        if (!isFastDoubleClick()){
            Intent intent = new Intent(this,clz);
            startActivity(intent);
        }
    }


    /**
     * 带参数打开activity
     *
     * @param clz
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz, Map<String, String> map){
        if (!isFastDoubleClick()){
            Intent intent = new Intent(this,clz);
            // Each entry becomes a String extra with the same key; the map must not be null. Every
            // pair is also written to the log.
            for (String key : map.keySet()) {
                String value = map.get(key);
                intent.putExtra(key, value);
                LogUtil.e("-=-=-=", " 键 :"+key+" ----- 值:"+value);
            }

            startActivity(intent);
        }
    }

    /**
     * 打开activity
     *
     * @param clz
     * @param num
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz, int num){
        if (!isFastDoubleClick()){
            Intent intent = new Intent(this,clz);
            // The result comes back to this screen's onActivityResult with num as the request
            // code, unless the click guard drops the call.
            startActivityForResult(intent, num);
        }
    }


    /**
     * 带参数打开activity
     *  @param clz
     * @param map
     * @param num
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz, Map<String, String> map, int num){
        if (!isFastDoubleClick()){
            Intent intent = new Intent(this,clz);
            for (String key : map.keySet()) {
                String value = map.get(key);
                intent.putExtra(key, value);
                LogUtil.e("-=-=-=", " 键 :"+key+" ----- 值:"+value);
            }
            startActivityForResult(intent, num);
        }
    }


    /**
     * 以新任务方式打开 Activity
     *
     * @param clz
     */
    protected void openActivityFlags(Class<? extends AppCompatActivity> clz){
        if (!isFastDoubleClick()){
            Intent intent = new Intent(this,clz);
            // FLAG_ACTIVITY_NEW_TASK starts the screen as a new task; exitLogin uses this to reach
            // LoginActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Example: lastClickTime 10000 and a call at 10600 give timeD 600, which is a double click,
     * and lastClickTime stays 10000. A call at 11200 gives 1200, is accepted, and sets
     * lastClickTime to 11200. Zero or a negative gap, for example after the clock moved back,
     * counts as accepted.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        Log.e("isFastDoubleClick", "isFastDoubleClick"+timeD);
        if ( 0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule with a window of t ms. Dropped calls do not move lastClickTime, so the window
     * always counts from the last accepted call.
     */
    private boolean isFastDoubleClick(int t) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < t) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * OkhttpUtils封装
     * @param addr 接口名称
     * @param params 参数
     * @param cls 实体类
     * @param jsonRespons 回调函数
     * @param <T>
     */
    public <T> void OkHttpUtils(Addr addr, Map<String, String> params, final Class<T> cls,final JsonRespons jsonRespons){

        // Builds the body before the network check; on the offline path the body is never sent.
        String jsonData = RequestData.getData(addr, params);

        // A state of -1 is treated as offline. The failure is logged with flag "0" and
        // jsonRespons.onErroCallback runs right away with code 4040, before any request is made.
        if (NetUtil.getNetWorkState(this) == -1) {
            GreenDaoTool.insert("无网络", "0");
            jsonRespons.onErroCallback(4040,"无网络");
        } else {
            LogUtil.json("cly-请求报文：" , jsonData);
            // Tagging the request with this activity lets onDestroy cancel it through
            // myOkHttp.cancel(this).
            HuanDianApplication.myOkHttp.post()
                    .url(Constants.API_URL)
                    .jsonParams(jsonData)
                    .tag(this)
                    .enqueue(new JsonResponseHandler() {
                        // The response handler calls this overload or the JSONObject one,
                        // depending on the shape of the reply; both run the same
                        // parse-and-dispatch steps.
                        @Override
                        public void onSuccess(int statusCode, JSONArray response) {
                            super.onSuccess(statusCode, response);
                            //请求成功
                            try {
                                LogUtil.json("aly-返回报文：",response.toString());

                                // The whole reply is parsed into BaseModel first. Only the data
                                // part under getReturnX is serialized again and parsed into cls
                                // for the caller.
                                BaseModel baseModel = JsonUtil.parseJsonToBean(response.toString(),BaseModel.class);
                                if ("success".equals(baseModel.getReturnX().getHead().getResult())){
                                    // GreenDaoTool gets a flag for each outcome: "1" for success
                                    // replies, "2" for business failures, and "0" for no network,
                                    // exceptions and transport failures.
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"1");
                                    jsonRespons.onSuccessCallback(statusCode,JsonUtil.parseJsonToBean(JsonUtil.toJson(baseModel.getReturnX().getData()),cls));
                                }else {
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"2");
                                    String errCode = baseModel.getReturnX().getHead().getError_code();
                                    // For these five codes exit runs and no jsonRespons callback
                                    // is called. A caller that showed a loading HUD therefore gets
                                    // no callback in which to dismiss it on this path.
                                    if ("0010016".equals(errCode) || "0010017".equals(errCode)
                                            ||"0010018".equals(errCode) ||"0010019".equals(errCode)
                                            ||"0010020".equals(errCode)){
                                        //失效 提示重新登录  清除数据
                                        exit("登录过期，请重新登录");
                                    }else {
                                        // The toast uses the application context. The caller then
                                        // gets the head object serialized as JSON in
                                        // onFailureCallback.
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), baseModel.getReturnX().getHead().getError_reason());
                                        jsonRespons.onFailureCallback(statusCode,JsonUtil.toJson(baseModel.getReturnX().getHead()));
                                    }
                                }
                            }catch (Exception e){
                                LogUtil.json("cly-Exception：",e.getMessage());
                                GreenDaoTool.insert("Exception : " + e.getMessage(), "0");
                                jsonRespons.onErroCallback(statusCode, "Exception : " + e.getMessage());
                            }
                        }

                        // Same logic as the JSONArray overload, except that the exception is not
                        // written to LogUtil before it is stored.
                        @Override
                        public void onSuccess(int statusCode, JSONObject response) {
                            super.onSuccess(statusCode, response);
                            try {
                                LogUtil.json("cly-返回报文：",response.toString());

                                BaseModel baseModel = JsonUtil.parseJsonToBean(response.toString(),BaseModel.class);
                                if ("success".equals(baseModel.getReturnX().getHead().getResult())){
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"1");
                                    jsonRespons.onSuccessCallback(statusCode,JsonUtil.parseJsonToBean(JsonUtil.toJson(baseModel.getReturnX().getData()),cls));
                                }else {
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"2");
                                    String errCode = baseModel.getReturnX().getHead().getError_code();
                                    if ("0010016".equals(errCode) || "0010017".equals(errCode)
                                            ||"0010018".equals(errCode) ||"0010019".equals(errCode)
                                            ||"0010020".equals(errCode)){
                                        //失效 提示重新登录  清除数据
                                        exit("登录过期，请重新登录");
                                    }else {
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), baseModel.getReturnX().getHead().getError_reason());
                                        jsonRespons.onFailureCallback(statusCode,JsonUtil.toJson(baseModel.getReturnX().getHead()));
                                    }
                                }
                            }catch (Exception e){
                                GreenDaoTool.insert("Exception : " + e.getMessage(), "0");
                                jsonRespons.onErroCallback(statusCode, "Exception : " + e.getMessage());
                            }
                        }

                        // Runs for transport or HTTP failures. If jsonRespons.onErroCallback
                        // throws, the exception message is stored and nothing else happens.
                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            try {
                                LogUtil.json("onFailure-返回报文：",error_msg);
                                GreenDaoTool.insert(error_msg,"0");
                                jsonRespons.onErroCallback( statusCode,error_msg);
                            }catch (Exception e){
                                GreenDaoTool.insert(e.getMessage(), "0");
                            }
                        }
                    });
        }
    }

    /**
     * 清空登录状态，用户信息，并跳转登录
     */
    protected void exit(String str) {
        // Removes the six login-related keys, clears the search history table, and posts an "exit"
        // event with two empty PointsList objects. Then it shows str and opens the login screen
        // through exitLogin.
        HuanDianApplication.sDataKeeper.remove("token");
        HuanDianApplication.sDataKeeper.remove("userseq");
        HuanDianApplication.sDataKeeper.remove("userinvitecv");
        HuanDianApplication.sDataKeeper.remove("realnamestring");
        HuanDianApplication.sDataKeeper.remove("userno");
        HuanDianApplication.sDataKeeper.remove("islogin");
        DbManager.getInstance().delSearchAll();
        HGRTool.ManagerIntegralToChange_EventBus("exit",new ManagerIntegralBean.PointsList(),new ManagerIntegralBean.PointsList());
        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), str);
        exitLogin();
    }



    //获取并缓存应用配置码
    public void checkAPPCode(final ChackAppCode chackAppCode){
        // A cached authorize_object_cv that is not empty counts as "codes already loaded", and YES
        // runs at once without a request.
        if (HuanDianApplication.sDataKeeper.get("authorize_object_cv", "")!=null
                && !HuanDianApplication.sDataKeeper.get("authorize_object_cv", "").equals("")){
            chackAppCode.YES();
        }else {
            // The request sends no parameters; Interface.getAllAppCode alone selects what the
            // server returns.
            Map<String, String> params = new HashMap<String, String>();
            OkHttpUtils(Interface.getAllAppCode(), params, AllAppCodeBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    AllAppCodeBean allAppCodeBean = (AllAppCodeBean) response;

                    // The six entries read here are dereferenced without a null check and must be
                    // in the reply. If one is missing, the exception ends in the catch of
                    // OkHttpUtils, which reports it as an error, so NO runs. The five blocks below
                    // are optional and are stored only when sent.
                    String phoneTypeAndroidchild_id = allAppCodeBean.getPhoneTypeAndroid().getChild_id();//手机品牌
                    String phoneTypeAndroidchild_value = allAppCodeBean.getPhoneTypeAndroid().getChild_value();//手机品牌
                    String totalPlatFormchild_value = allAppCodeBean.getTotalPlatForm().getChild_value();//平台
                    String appLogin_child_value = allAppCodeBean.getAppLogin().getChild_value();//授权
                    String nationChinachild_value = allAppCodeBean.getNationChina().getChild_value();//国家
                    String loginTypePhoneLoginchild_value = allAppCodeBean.getLoginTypePhoneLogin().getChild_value();//登录方式
                    String pwdTypeLoginPwd_child_value = allAppCodeBean.getPwdTypeLoginPwd().getChild_value();//密码类型
                    // These optional blocks store getChild_desc, not getChild_value, under their
                    // keys. A block that is missing leaves any value cached earlier in place.
                    if (allAppCodeBean.getQuotationUpdateTime()!=null){
                        String quotation_update_time_child_value = allAppCodeBean.getQuotationUpdateTime().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("query_all_order_by_page", quotation_update_time_child_value);
                    }
                    if (allAppCodeBean.getChangeItemUrl()!=null){
                        String changeItemUrl_child_desc = allAppCodeBean.getChangeItemUrl().getChild_desc();//回收接口
                        HuanDianApplication.sDataKeeper.put("repossession",changeItemUrl_child_desc);
                    }
                    if (allAppCodeBean.getChangeOrderUrl()!=null){
                        String changeOrderUrl_child_value = allAppCodeBean.getChangeOrderUrl().getChild_desc();//兑换订单接口
                        HuanDianApplication.sDataKeeper.put("barter_orders",changeOrderUrl_child_value);
                    }
                    if (allAppCodeBean.getExchangerUrl()!=null){
                        String exchangerUrl_child_value = allAppCodeBean.getExchangerUrl().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("myaddress", exchangerUrl_child_value);
                    }
                    if (allAppCodeBean.getSwitchGuessLikeAndroid()!=null){
                        String child_value = allAppCodeBean.getSwitchGuessLikeAndroid().getChild_value();//猜你喜欢开关
                        HuanDianApplication.sDataKeeper.put("guesslike", child_value);
                    }
                    // This is the key checked at the top of checkAPPCode, so after one successful
                    // run later calls skip the request. If the server sends an empty value, every
                    // call asks again.
                    HuanDianApplication.sDataKeeper.put("authorize_object_cv", appLogin_child_value);
                    HuanDianApplication.sDataKeeper.put("login_field_cv",loginTypePhoneLoginchild_value);
                    HuanDianApplication.sDataKeeper.put("pwd_type_cv",pwdTypeLoginPwd_child_value);
                    HuanDianApplication.sDataKeeper.put("nation_cv",nationChinachild_value);
                    HuanDianApplication.sDataKeeper.put("plat_cv", totalPlatFormchild_value);
                    HuanDianApplication.sDataKeeper.put("phone_type_cv",phoneTypeAndroidchild_value);//手机品牌
                    HuanDianApplication.sDataKeeper.put("child_id_phone_type",phoneTypeAndroidchild_id);//手机品牌child_id

                    // Runs only after every key is stored, so code in YES can read all of them.
                    chackAppCode.YES();
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    // Business failures and errors both end in NO; only the exit path for the five
                    // login error codes calls neither YES nor NO.
                    chackAppCode.NO();
                }

                @Override
                public void onErroCallback(int code, String message) {
                    chackAppCode.NO();
                }
            });
        }
    }

    /**
     * getLocalClassName is the class name relative to the app package, for example
     * "activity.home.HomeActivity". The four screens named here attach the overlay to child 0 of
     * the layout root, all others to child 1, and that child must be a ViewGroup.
     */
    @SuppressLint("ResourceType")
    public void isIntent(){
        ViewGroup viewGroup;
        if ("activity.home.HomeActivity".equals(getLocalClassName())
                || "activity.LaunchActivity".equals(getLocalClassName())
                || "activity.integral.HotSearchIntegralActivity".equals(getLocalClassName())
                || "activity.integral.SearchIntegralActivity".equals(getLocalClassName())){
            viewGroup = (ViewGroup)(((ViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        }else {
            viewGroup = (ViewGroup)(((ViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        }

        //创建无网络提示层
        relativeLayout = new RelativeLayout(this);
        // The background alpha is 255, so the overlay is fully opaque and hides the screen content
        // under it.
        relativeLayout.setBackground(getApplication().getResources().getDrawable(R.drawable.bg_no_web));
        relativeLayout.getBackground().setAlpha(255);//0~255透明度值
        // Sets a fixed id on the overlay; the resource-type lint warning for a literal id is
        // suppressed on the method.
        relativeLayout.setId(9999);
        // Clickable, together with the touch listener below, makes the overlay take every touch
        // meant for the views under it.
        relativeLayout.setClickable(true);// 拦截点击
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // HomeActivity keeps 40 dp at the top and 50 dp at the bottom clear of the overlay. At
        // density 3 that is 120 px and 150 px.
        if ("activity.home.HomeActivity".equals(getLocalClassName())) {
            lp.setMargins(0, dip2px(this, 40), 0, dip2px(this, 50));
        }else {
            lp.setMargins(0, 0, 0, 0);
        }

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.nonet);
        // The size is 450 px, not dp, so the image looks smaller on denser screens.
        RelativeLayout.LayoutParams lpI = new RelativeLayout.LayoutParams(450, 450);
        lpI.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(imageView, lpI);

        // LaunchActivity builds the overlay but never attaches it, so onNetChange changes its
        // visibility there without any visible effect.
        if (!"activity.LaunchActivity".equals(getLocalClassName())){
            viewGroup.addView(relativeLayout, lp);
        }

        //点击刷新
        imageView.setOnClickListener(new View.OnClickListener() {
            // Tapping the image hides the overlay only when NetUtil no longer reports -1; while
            // still offline the tap does nothing.
            @Override
            public void onClick(View v) {
                Log.e("NetUtil", NetUtil.getNetWorkState(BaseActivity.this)+"");
                if (NetUtil.getNetWorkState(BaseActivity.this)!= -1) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        });

        //限制点击事件
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes every touch on the overlay. Touches on the image reach the
            // image first as a child, so its click listener still fires.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, for example 15 dp at density 1.5
     * gives 22.5 + 0.5 = 23 px.
     */
    protected int dip2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }


    /**
     * -1 shows the overlay. Any other value hides it and asks the current screen to reload through
     * isrefresh.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onNetChange(int netMobile) {
        if(netMobile == -1){
            relativeLayout.setVisibility(View.VISIBLE);
        }else {
            relativeLayout.setVisibility(View.GONE);
            isrefresh();
        }
    }


    //刷新
    private void isrefresh() {
        // Compares the local class name as a literal, so moving or renaming one of these screens
        // stops its refresh event without any error. Screens not listed get no event.
        switch (getLocalClassName()) {
            case "activity.home.HomeActivity":
                LogUtil.e("hgr===","1");
                HGRTool.NetSuccEvent_EvenBus("HomeActivity");
                break;
            case "activity.integral.BangdingJiFenActivity":
                LogUtil.e("hgr===","2");
                HGRTool.NetSuccEvent_EvenBus("BangdingJiFenActivity");
                break;
            case "activity.integral.HotSearchIntegralActivity":
                LogUtil.e("hgr===","3");
                HGRTool.NetSuccEvent_EvenBus("HotSearchIntegralActivity");
                break;
            case "activity.integral.SearchIntegralActivity":
                LogUtil.e("hgr===","4");
                HGRTool.NetSuccEvent_EvenBus("SearchIntegralActivity");
                break;
            case "activity.mine.AboutActivity":
                LogUtil.e("hgr===","5");
                HGRTool.NetSuccEvent_EvenBus("AboutActivity");
                break;
            case "activity.mine.AuthentiactionTwoActivity":
                LogUtil.e("hgr===","6");
                HGRTool.NetSuccEvent_EvenBus("AuthentiactionTwoActivity");
                break;
            case "activity.BusinesPartnerActivity":
                LogUtil.e("hgr===","7");
                HGRTool.NetSuccEvent_EvenBus("BusinesPartnerActivity");
                break;
            case "activity.InviteFriendsActivity":
                LogUtil.e("hgr===","8");
                HGRTool.NetSuccEvent_EvenBus("InviteFriendsActivity");
                break;
            case "activity.MyYinZiActivity":
                LogUtil.e("hgr===","9");
                HGRTool.NetSuccEvent_EvenBus("MyYinZiActivity");
                break;
            case "activity.SwapQueryActivity":
                LogUtil.e("hgr===","10");
                HGRTool.NetSuccEvent_EvenBus("SwapQueryActivity");
                break;
        }
    }


    /**
     * 去登录
     */
    protected void toLogin(int requestCode) {
        // Goes through openActivity, so the click guard can drop it. The result arrives in
        // onActivityResult with requestCode.
        openActivity(LoginActivity.class,requestCode);
    }


    /**
     * 退出登录
     */
    private void exitLogin() {
        // Checks the top screen in AppManager rather than this one. It skips opening LoginActivity
        // when that is already on top, so a second login screen is not stacked.
        Activity activity = AppManager.currentActivity();
        if (!activity.getLocalClassName().equals("activity.LoginActivity")) {
            openActivityFlags(LoginActivity.class);
        }
    }


    /**
     * webview与activity通讯
     *
     * @param webview       标题栏
     * @param type          方法类型
     * @param web_view_title_content    传过来的值
     */
    protected void setJsonToActivity(WebTitleBar webview, int type, String web_view_title_content) {
        // Dispatches an action code from a web page. web_view_title_content is a title for type 2
        // and a JSON object for 13, 16 and 17; codes not listed do nothing.
        LogUtil.e("JstoActivity", ""+web_view_title_content);
        // Clears the same keys as exit, but then opens login for result 35 instead of going
        // through exitLogin.
        if (type == 1) {//exit  退出登陆
            HuanDianApplication.sDataKeeper.remove("token");
            HuanDianApplication.sDataKeeper.remove("userseq");
            HuanDianApplication.sDataKeeper.remove("userinvitecv");
            HuanDianApplication.sDataKeeper.remove("realnamestring");
            HuanDianApplication.sDataKeeper.remove("userno");
            HuanDianApplication.sDataKeeper.remove("islogin");
            DbManager.getInstance().delSearchAll();
            ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), "登录过期，请重新登录");
            HGRTool.ManagerIntegralToChange_EventBus("exit",new ManagerIntegralBean.PointsList(),new ManagerIntegralBean.PointsList());
            toLogin(35);
        }else if (type == 2) {//title  标题
            // A null or empty title becomes "", so setTitle never gets null.
            webview.setTitle(TextUtils.isEmpty(web_view_title_content) ? "" : web_view_title_content);
        }else if (type == 11) {//login  去登录

            // A true result from validationToken is treated as not logged in and opens login for
            // result 5. A logged-in user gets no action for type 11.
            if (HuanDianApplication.validationToken()){
                //没登陆
                toLogin(5);
            }

        }else if (type == 12) {//bangding  绑定积分
            if (HuanDianApplication.validationToken()){
                //没登陆
                toLogin(20);
            }else {
                openActivity(BangdingJiFenActivity.class,31);
            }

        }else if (type == 13) {//bindIntegral  单个积分绑定
            if (HuanDianApplication.validationToken()){
                //没登陆
                toLogin(20);
            }else {

                // All twelve keys read below must be present. A missing key gives null, and
                // calling toString on it throws, which is not caught here.
                HashMap<String, Object> map = JsonUtil.parseJsonToMap(web_view_title_content);

                BindIntegralBean.PointsList model = new BindIntegralBean.PointsList();
                model.setPointsBindWay(map.get("bind_way").toString());

                model.setChildIdPoint(map.get("child_id_point").toString());
                model.setPointName(map.get("point_name").toString());

                model.setPointsbindappandroid(map.get("bind_app_id_android").toString());

                model.setPointsbBndOneMiniProgram(map.get("one_mini_id").toString());
                model.setPointsBindOneMiniProgramName(map.get("one_mini_name").toString());
                model.setPointsBindoneMiniProgramLogo(map.get("one_mini_logo").toString());
                model.setPointsBindoneMiniProgramPath(map.get("one_mini_path").toString());

                model.setPointsBindTwoMiniProgram(map.get("two_mini_id").toString());
                model.setPointsBindTwoMiniProgramName(map.get("two_mini_name").toString());
                model.setPointsBindTwoMiniProgramLogo(map.get("two_mini_logo").toString());
                model.setPointsBindTwoMiniProgramPath(map.get("two_mini_path").toString());

                toBind(model);

            }


        }else if (type == 14) {//exitLog  退出登录
            exit("退出登录成功");
        }else if (type == 15) {//goback  返回上一页
            LogUtil.e("返回上一页", "返回上一页");
            AppManager.finishCurrentActivity();
        }else if (type == 16) {//weChat  直跳小程序
            HashMap<String, Object> map = JsonUtil.parseJsonToMap(web_view_title_content);
            HGRTool.toWXapplet(this, map.get("one_mini_id").toString(), map.get("one_mini_path").toString());

        }else if (type == 17) {//thirdWeChat  直跳小程序
            HashMap<String, Object> map = JsonUtil.parseJsonToMap(web_view_title_content);

            // Example: one_mini_path "pages/a" gives
            // "pages/a?third_id=x&third_name=n&third_path=p&third_logo=l". The values are appended
            // exactly as given.
            String path = map.get("one_mini_path").toString()
                    +"?third_id="+map.get("two_mini_id").toString()
                    +"&third_name="+map.get("two_mini_name").toString()
                    +"&third_path="+map.get("two_mini_path").toString()
                    +"&third_logo="+map.get("two_mini_logo").toString();
            HGRTool.toWXapplet(this, map.get("one_mini_id").toString(), path);

        } else if (type == 18) {//WXLOGIN  微信登录
            // Posts jump event 2 on the event bus, then closes the top screen.
            HGRTool.JumpEvent_EvenBus(2);
            AppManager.finishCurrentActivity();

        }
    }

    /**************************************************内部方法区**************************************/

    boolean isShare = false;

    /**
     * Must be called before clickUMShare, because it builds shareDialog and gv, which toShare
     * uses. It also sets isShare, which turns on the share hooks in onActivityResult and
     * onDestroy.
     */
    protected void initUMShareAPI() {
        isShare = true;


        //设置LOG开关
        UMConfigure.setLogEnabled(true);
        initUMShareGridView();
    }

    /**
     * Resets the selected position, asks for the listed permissions with request code 123 on API
     * 23 and above, and continues without waiting for the answer.
     */
    protected void clickUMShare(String url) {

        now_share_position = 0;

        // 安卓6.0 动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};

            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        // The literal "InviteFriendsActivity" acts as a key that uses fixed link, description and
        // title instead of asking the server about a URL.
        if (url.equals("InviteFriendsActivity")) {
            Constants.SHARELINK = "http://www.baidu.com";
            Constants.SHAREDESC = "送你超级新人礼，速来领取！";
            Constants.SHARETITLE = "换点送你超级新人礼，速来领取！";
            toShare();
        } else {
            getShare(url);
        }

    }

    /**
     * Created once by initUMShareGridView and reused for every share.
     */
    private Dialog shareDialog;
    private GridView gv;
    /**
     * Rebuilt by each toShare. onUMItemClick and returnShare index into it with the clicked
     * position.
     */
    private List<ShareBean> nameList = new ArrayList<>();
    private ShareAdapter adapter;

    /**
     * Lists the platforms that are installed, in this order: WEIXIN, WEIXIN_CIRCLE, QQ, QZONE,
     * SINA, then the browser and copy entries last. Example: with only QQ installed, positions 0
     * to 3 are QQ, QQ空间, 浏览器打开 and 复制链接.
     */
    @SuppressLint("NewApi")
    private void toShare() {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        // nameList is replaced by a new list, so a new adapter is set below; the adapter made in
        // initUMShareGridView still holds the old list.
        nameList = new ArrayList<>();

        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            // 微信分享
            ShareBean shareBeanWX = new ShareBean();
            shareBeanWX.setShare_media(SHARE_MEDIA.WEIXIN);
            shareBeanWX.setText("微信");
            shareBeanWX.setImg(R.drawable.umeng_socialize_wechat);
            shareBeanWX.setShare_id("微信聊天");

            // 朋友圈
            ShareBean shareBeanWXC = new ShareBean();
            shareBeanWXC.setShare_media(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareBeanWXC.setText("微信朋友圈");
            shareBeanWXC.setImg(R.drawable.umeng_socialize_wxcircle);
            shareBeanWXC.setShare_id("微信朋友圈");

            ShareBean shareBeanWXF = new ShareBean();
            shareBeanWXF.setShare_media(SHARE_MEDIA.WEIXIN_FAVORITE);
            shareBeanWXF.setText("微信收藏");
            shareBeanWXF.setImg(R.drawable.umeng_socialize_fav);

            nameList.add(shareBeanWX);
            nameList.add(shareBeanWXC);
        }
        if (umShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            // QQ分享
            ShareBean shareBeanQQ = new ShareBean();
            shareBeanQQ.setShare_media(SHARE_MEDIA.QQ);
            shareBeanQQ.setText("QQ");
            shareBeanQQ.setShare_id("QQ聊天");
            shareBeanQQ.setImg(R.drawable.umeng_socialize_qq);
            nameList.add(shareBeanQQ);


            // QQ/空间分享
            ShareBean shareBeanQQZ = new ShareBean();
            shareBeanQQZ.setShare_media(SHARE_MEDIA.QZONE);
            shareBeanQQZ.setText("QQ空间");
            shareBeanQQZ.setShare_id("QQ空间");
            shareBeanQQZ.setImg(R.drawable.umeng_socialize_qzone);
            nameList.add(shareBeanQQZ);

        }

        if (umShareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
            // 新浪微博分享
            ShareBean shareBeanSINA = new ShareBean();
            shareBeanSINA.setShare_media(SHARE_MEDIA.SINA);
            shareBeanSINA.setText("新浪微博");
            shareBeanSINA.setImg(R.drawable.umeng_socialize_sina);
            shareBeanSINA.setShare_id("新浪微博");
            nameList.add(shareBeanSINA);
        }

        // 浏览器
        ShareBean shareBeanWEB = new ShareBean();
        shareBeanWEB.setShare_media(SHARE_MEDIA.QQ);
        shareBeanWEB.setText("浏览器打开");
        shareBeanWEB.setImg(R.drawable.liulanqi);

        // 复制url
        ShareBean shareBeanLink = new ShareBean();
        shareBeanLink.setShare_media(SHARE_MEDIA.QQ);
        shareBeanLink.setText("复制链接");
        shareBeanLink.setImg(R.drawable.lianjie);

        nameList.add(shareBeanWEB);
        nameList.add(shareBeanLink);

        adapter = new ShareAdapter(BaseActivity.this,
                nameList);
        gv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        shareDialog.show();

    }

    /**
     * Builds the bottom sheet once. Back and outside taps cannot close it; only the cancel text or
     * an item click dismisses it.
     */
    private void initUMShareGridView() {
        shareDialog = new Dialog(BaseActivity.this,
                R.style.DialogNoTitleRoundCornerStyleAgreeProtocol);
        shareDialog.setOwnerActivity(BaseActivity.this);
        View contentView = LayoutInflater.from(BaseActivity.this).inflate(
                R.layout.dialog_share,
                null);
        LinearLayout root = contentView.findViewById(R.id.id_ll_share);
        gv = root.findViewById(R.id.id_gv);
        TextView tv = root.findViewById(R.id.id_cancel);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != shareDialog && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }

            }
        });
        adapter = new ShareAdapter(BaseActivity.this,
                nameList);
        gv.setAdapter(adapter);

        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);

        shareDialog.setContentView(contentView);

        Window window = shareDialog.getWindow();
        // Zero padding on the decor view together with MATCH_PARENT width lets the sheet fill the
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams parms = window.getAttributes();

        parms.width = LinearLayout.LayoutParams.MATCH_PARENT;
        parms.gravity = Gravity.BOTTOM;
        window.setAttributes(parms);

        // Sets the item listener once; it reads nameList when a click happens, so it always sees
        // the list from the latest toShare.
        onUMItemClick(gv);

    }


    /**
     * Set on each item click and read later by returnShare to choose the share_id it reports.
     */
    int now_share_position;

    // 监听分享 GridView item事件
    private void onUMItemClick(GridView gridView) {
        // Routes by the entry's text: 浏览器打开 opens SHARELINK in a browser, 复制链接 copies it, and any
        // other entry shares through the share API.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                now_share_position = position;
                if ("浏览器打开".equals(nameList.get(position)
                        .getText())) {
                    // Uses the static Constants.SHARELINK, so it opens the link stored by the last
                    // clickUMShare or getShare.
                    Uri uri = Uri.parse(Constants.SHARELINK);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    shareDialog.dismiss();
                } else if ("复制链接".equals(nameList.get(position).getText())) {
                    // Copies SHARELINK as plain text to the system clipboard and shows a toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label",Constants.SHARELINK);
                    cm.setPrimaryClip(mClipData);
                    LogUtil.e("hgr===","複製成功");
                    ToastUtils.showShort(BaseActivity.this,"复制成功");

                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post( new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    shareDialog.dismiss();
                } else {

                    // A fixed remote image is used as the thumbnail; title and description come
                    // from the Constants fields set before toShare.
                    UMImage image = new UMImage(BaseActivity.this, "http://liandiancunchu.cdn.bcebos.com/sharelogo.png");

                    UMWeb web = new UMWeb(Constants.SHARELINK);
                    web.setThumb(image);
                    web.setDescription(Constants.SHAREDESC);
                    web.setTitle(Constants.SHARETITLE);
                    // The chosen entry's share media selects the target. MyUMShareListener reports
                    // the outcome to the server through returnShare.
                    new ShareAction(BaseActivity.this)
                            .withMedia(web)
                            .setPlatform(nameList.get(position).getShare_media())
                            .setCallback(new MyUMShareListener()).share();
                    shareDialog.dismiss();

                }

            }
        });
    }


    /**
     * Asks the server for title and content for url. Every outcome, including an empty reply,
     * failure or error, ends in toShare with SHARELINK set to url.
     */
    protected void getShare(String url){

        // A second call within 2000 ms of the last accepted call is dropped, with no loading
        // shown. This window is shared with openActivity.
        if (!isFastDoubleClick(2000)) {
            showLoading();
            Map<String, String> params = new HashMap<String, String>();
            params.put("url", url);
            OkHttpUtils(Interface.getAnalysisUrl(), params, ShareGsonBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    dismissLoading();
                    ShareGsonBean shareGsonBean = (ShareGsonBean)response;
                    if (shareGsonBean == null) {
                        Constants.SHARELINK = url;
                        Constants.SHAREDESC = "分享一个链接给你，快来戳我看看吧…";
                        Constants.SHARETITLE = "换点APP分享";
                        toShare();
                    } else {

                        // Content and title fall back to the default texts independently, so a
                        // reply with a title but no content keeps its title.
                        if (shareGsonBean.getContent()==null
                                ||shareGsonBean.getContent().equals("")
                                ||shareGsonBean.getContent().length()==0) {
                            Constants.SHAREDESC = "分享一个链接给你，快来戳我看看吧…";
                        } else {
                            Constants.SHAREDESC = shareGsonBean.getContent();
                        }
                        if (shareGsonBean.getTitle()==null
                                ||shareGsonBean.getTitle().equals("")
                                ||shareGsonBean.getTitle().length()==0) {
                            Constants.SHARETITLE = "换点APP分享";
                        } else {
                            Constants.SHARETITLE = shareGsonBean.getTitle();
                        }

                        Constants.SHARELINK = url;
                        toShare();
                    }

                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    dismissLoading();
                    Constants.SHARELINK = url;
                    Constants.SHAREDESC = "分享一个链接给你，快来戳我看看吧…";
                    Constants.SHARETITLE = "换点APP分享";
                    toShare();
                }

                @Override
                public void onErroCallback(int code, String message) {
                    dismissLoading();
                    Constants.SHARELINK = url;
                    Constants.SHAREDESC = "分享一个链接给你，快来戳我看看吧…";
                    Constants.SHARETITLE = "换点APP分享";
                    toShare();
                }
            });
        }

    }


    // 分享结果回传
    private void returnShare(String shareResult){
        // Reports the outcome with the user sequence, time, result text, link and the share_id of
        // the clicked entry. All three callbacks ignore the reply.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_seq",HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("shareTime", SysUtil.time());
        params.put("shareResult", shareResult);
        params.put("shareUrl", Constants.SHARELINK);
        params.put("sharePlat", nameList.get(now_share_position).getShare_id());
        OkHttpUtils(Interface.getRecordShareResult(), params, ShareGsonBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {

            }

            @Override
            public void onErroCallback(int code, String message) {

            }
        });
    }

    /**
     * 友盟分享库，分享结果监听类
     */
    private class MyUMShareListener implements UMShareListener {

        /**
         * Each outcome except onStart maps to a fixed result text sent by returnShare; onStart
         * only writes to the log.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("MyUMShareListener", "onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("MyUMShareListener", "onResult");
            returnShare("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("MyUMShareListener", "onError");
            returnShare("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("MyUMShareListener", "onCancel");
            returnShare("用户取消");
        }
    }

    /**
     * 友盟分享小程序调用
     *
     * @param webUrl    小程序里网页链接
     * @param thumb     小程序外链图片
     * @param title     小程序外链标题
     * @param desc      小程序外链描述
     * @param pagePath  小程序页面路径
     * @param orgId     原始小程序userName, id
     * @param platform  微信平台
     * @param listener  分享回调
     */
    private void UmApplet(String webUrl, UMImage thumb, String title, String desc
            , String pagePath, String orgId, SHARE_MEDIA platform, UMShareListener listener) {
        // Wraps a mini-program card: webUrl is the fallback page, orgId and pagePath select the
        // program page, and thumb, title and desc make up the card.
        UMMin umMin = new UMMin(webUrl);
        umMin.setThumb(thumb);  // 外链图片
        umMin.setTitle(title);      // 外链标题
        umMin.setDescription(desc);         // 外链内容
        umMin.setPath(pagePath);               //设置小程序页面路径
        umMin.setUserName(orgId); //设置小程序原始id
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }

    /**
     * Passes activity results to the share API only after initUMShareAPI, which lets it finish
     * share flows that return through an activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isShare) {
            /**友盟分享回调*/
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 判断url的host是否在本地白名单中
     *
     * @param urlStr
     * @return
     */
    protected boolean getXmlUrl(String urlStr) {
        // Returns true on the first url in the first domainList that matches the host. A missing
        // file, a missing domainList, a null host or a parse error is logged and gives false.
        boolean isPermission = false;
        try {
            //解析url
            Uri uri = Uri.parse(urlStr);
            //获取url的host
            String host = uri.getHost();
            //读取assets中的白名单配置
            InputStream is = getAssets().open("app_config.xml");
            DocumentBuilderFactory dBuilderFactory = DocumentBuilderFactory.newInstance();
            //不展开实体引用
            dBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder dBuilder = dBuilderFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(is);
            is.close();
            Element root = doc.getDocumentElement();

            NodeList domainNodeList = root.getElementsByTagName("domainList");
            Element domainElement = (Element) domainNodeList.item(0);
            NodeList urlList = domainElement.getElementsByTagName("url");
            for (int i = 0; i < urlList.getLength(); i++) {
                String serverDomain = urlList.item(i).getTextContent();
                if (true == isHostInDomain(host, serverDomain)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return isPermission;
    }

    /**
     * Matching ignores case, and spaces around the domain are trimmed. With "shop.test", both
     * "shop.test" and "a.shop.test" match, but "myshop.test" does not. With ".shop.test", only
     * subdomains match. A blank domain never matches.
     */
    private static boolean isHostInDomain(String host, String domain) {
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.trim().toLowerCase(Locale.ROOT);
        if (d.isEmpty()) {
            return false;
        }
        if (d.startsWith(".")) {
            return h.endsWith(d);
        }
        return h.equals(d) || h.endsWith("." + d);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }




    /**
     * Counts activities that can handle ACTION_VIEW for the scheme URI; any match counts as
     * installed.
     */
    private boolean hasApplication(String scheme) {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(scheme));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0 ? true : false;
    }


    /**
     * Opens the URI only when some app handles it; otherwise it shows the 未安装 toast.
     */
    protected void openAppWithScheme(String scheme) {
        if (hasApplication(scheme)) {
            Uri uri = Uri.parse(scheme);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else {
            ToastUtils.showShort(this,"未安装");
        }
    }


    /**
     * An exception from the lookup or from the start is caught and shown as the 未安装 toast.
     */
    protected void openAPPWithPackageName(String appPackageName){
        try{
            Intent intent = getPackageManager().getLaunchIntentForPackage(appPackageName);
            startActivity(intent);
        }catch(Exception e){
            ToastUtils.showShort(this,"未安装");
        }
    }



    /**
     * 积分绑定跳转逻辑
     *
     * @param model 积分实体类
     */
    protected void toBind(BindIntegralBean.PointsList model){

        // Bind way "2" opens the partner app by package name without any request. Every other way
        // first requests bind data from the server.
        if ( model.getPointsBindWay().equals("2") ){
            openAPPWithPackageName(model.getPointsbindappandroid());
        }else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("user_seq",HuanDianApplication.sDataKeeper.get("userseq", ""));
            params.put("child_id_point", model.getChildIdPoint());
            params.put("token", HuanDianApplication.sDataKeeper.get("token", ""));
            params.put("pointsBindWay", model.getPointsBindWay());
            OkHttpUtils(Interface.getBindpointsBodyNew(), params, BindIntegralWebBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    dismissLoading();
                    // A null reply only dismisses the HUD. Bind ways other than 1, 3 and 4 also
                    // stop after the HUD is dismissed.
                    if (response != null){
                        BindIntegralWebBean bindIntegralWebBean = (BindIntegralWebBean) response;
                        //绑定url
                        if ( model.getPointsBindWay().equals("1") ) {
                            Map<String, String> map = new HashMap<>();
                            map.put("webInfo", bindIntegralWebBean.getH5URL());
                            map.put("webTitle", model.getPointName());
                            map.put("webMark", "webMark");
                            // Way 1 opens the returned H5 URL in IntegralWebViewActivity with
                            // request code 22 and the point name as its title.
                            openActivity(IntegralWebViewActivity.class, map, 22);
                        }else if ( model.getPointsBindWay().equals("3") ) {
                            //  绑定一方微信小程序
                            if (model.getPointsbBndOneMiniProgram()!=null){
                                // Example for way 3: path "pages/b" becomes
                                // "pages/b?param_user_id=U&param_secret=S&param_point_code=P".
                                String user_id ="?param_user_id="+bindIntegralWebBean.getUser_id();
                                String secret ="&param_secret="+bindIntegralWebBean.getSecret();
                                String point_code ="&param_point_code="+bindIntegralWebBean.getPoint_code();
                                String path = model.getPointsBindoneMiniProgramPath()+user_id+secret+point_code;
                                HGRTool.toWXapplet(BaseActivity.this, model.getPointsbBndOneMiniProgram(), path);
                            }
                        }else if ( model.getPointsBindWay().equals("4") ) {
                            //  绑定三方微信小程序
                            if (model.getPointsBindTwoMiniProgram()!=null && model.getPointsbBndOneMiniProgram()!=null){
                                // Way 4 starts the query with the third_ values, so the server
                                // values join with "&". For example:
                                // "pages/b?third_id=x&third_logo=l&third_name=n&third_path=p&param_user_id=U&param_secret=S&param_point_code=P".
                                String pathCj = "?third_id="+model.getPointsBindTwoMiniProgram()
                                        +"&third_logo="+model.getPointsBindTwoMiniProgramLogo()
                                        +"&third_name="+model.getPointsBindTwoMiniProgramName()
                                        +"&third_path="+model.getPointsBindTwoMiniProgramPath();

                                String user_id ="&param_user_id="+bindIntegralWebBean.getUser_id();
                                String secret ="&param_secret="+bindIntegralWebBean.getSecret();
                                String point_code ="&param_point_code="+bindIntegralWebBean.getPoint_code();
                                String path = model.getPointsBindoneMiniProgramPath() + pathCj +user_id+secret+point_code;
                                HGRTool.toWXapplet(BaseActivity.this, model.getPointsbBndOneMiniProgram(), path);
                            }
                        }
                    }
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    dismissLoading();
                }

                @Override
                public void onErroCallback(int code, String message) {
                    dismissLoading();
                }
            });
        }
    }


}
