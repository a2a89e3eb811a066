/*
 * Base for the app's fragments. It inflates the subclass's layout, binds views, prepares a
 * progress HUD, and then runs initData and initEvent once the activity exists. When the view is
 * torn down, it unbinds, leaves the event bus if it joined, and cancels any requests tagged with
 * this fragment. It also shares helpers: dialogs that reuse one slot, activity launches gated by a
 * one-second double-click check, and OkHttpUtils, which posts to the single API URL, records each
 * outcome through GreenDaoTool, and sends it to one of the JsonRespons callbacks. checkAPPCode
 * relies on OkHttpUtils to fetch and cache the app code table once.
 */
package com.torsanix.huandian.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.torsanix.huandian.GreenDao.DbManager;
import com.torsanix.huandian.GreenDao.GreenDaoTool;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.activity.LoginActivity;
import com.torsanix.huandian.bean.BaseModel;
import com.torsanix.huandian.bean.changequery.ChangeQueryTodealBean;
import com.torsanix.huandian.bean.home.AllAppCodeBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.help.Addr;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.help.RequestData;
import com.torsanix.huandian.utils.AppManager;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.NetUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.dialogutil.DialogMaker;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment{

    /**
     * Set in onCreateView, so it is null before the view is created.
     */
    public Activity mActivity;
    /**
     * Time of the last click accepted by isFastDoubleClick; it starts at 0 and is shared by every
     * openActivity variant, toLogin and exitLogin.
     */
    private long lastClickTime;
    private Unbinder unbinder;
    /**
     * Becomes true only through registerEventBus, so onDestroyView unregisters only a fragment
     * that actually registered.
     */
    protected boolean isRegisterEventBus = false;
    /**
     * A single slot shared by all three show*Dialog methods and dismissDialog.
     */
    protected Dialog dialog;
    /**
     * Exists only after onCreateView has run; showLoading and dismissLoading depend on it.
     */
    public KProgressHUD mHud;
    View view;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("MissingPermission")
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(getLayoutId(), container,false);
        mActivity = getActivity();
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // The spinner HUD can be cancelled by the user and dims the screen behind it by half.
        mHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        return view;
    }


    public abstract int getLayoutId();
    /**
     * Called from onActivityCreated, after onCreateView has bound the views and created mHud.
     */
    public abstract void initData() throws NullPointerException;

    /**
     * Subclasses call this to subscribe; the flag ensures onDestroyView unsubscribes the same
     * object.
     */
    protected void registerEventBus() {
        isRegisterEventBus = true;
        HGRTool.startEvenBus(this);
    }

    protected void initEvent() {}

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData always runs before initEvent, so event setup can rely on loaded data.
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released with the view, not the fragment; a later onCreateView binds again
        // and replaces unbinder.
        unbinder.unbind();
        if (isRegisterEventBus) {
            HGRTool.endEvenBus(this);
        }
        //任意页面销毁后 取消当前页请求防止内存泄露 该操作不存在直接返回错误信息影响其他页面操作
        HuanDianApplication.myOkHttp.cancel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //任意页面销毁后 取消当前页请求防止内存泄露 该操作不存在直接返回错误信息影响其他页面操作
        HuanDianApplication.myOkHttp.cancel(this);
    }

    /**
     * 显示 撤销订单 弹框
     *
     * @param title                dialog标题
     * @param msg                  dialog 需要显示的各项文本
     * @param btns                 dialog 需要显示的按钮
     * @param isCanCancelabel      dialog 按钮是否可点击
     * @param onClickListener      dialog 点击回调
     * @return
     */
    protected Dialog showCancellationsDialog(String title, ChangeQueryTodealBean.UnDealList msg, String[] btns, boolean isCanCancelabel, View.OnClickListener onClickListener) {
        // A new dialog is built only when the slot is empty or its dialog is no longer showing.
        // Otherwise the showing dialog is returned unchanged, even if a different show method
        // built it with other text.
        if (dialog == null || !dialog.isShowing() ){
            dialog = DialogMaker.showCancellationsDialog(getActivity(),title, msg, btns, isCanCancelabel, onClickListener);
        }
        return dialog;
    }


    /**
     * 显示提示框
     *
     * @param title                 dialog 标题
     * @param msg                  dialog 内容
     * @param btns                  dialog 按钮上的内容
     * @param isCanCancelabel       dialog 按钮是否可以点击
     * @param tag
     * @param onClickListener       dialog 点击事件回调
     * @return
     */
    protected Dialog showTipDialog(String title, String msg, String [] btns, boolean isCanCancelabel,Object tag , View.OnClickListener onClickListener) {


        // Same reuse rule as showCancellationsDialog: while any dialog from this fragment is
        // showing, this call returns that dialog.
        if (dialog == null || !dialog.isShowing() ){
            dialog = DialogMaker.showDialog(getActivity(),title, msg, btns, isCanCancelabel,tag,onClickListener);
        }

        return dialog;
    }


    /**
     * 显示兑换
     *
     * @param title                 dialog 标题
     * @param msg                  dialog 内容
     * @param btns                  dialog 按钮上的内容
     * @param isCanCancelabel       dialog 按钮是否可以点击
     * @param onClickListener       dialog 点击事件回调
     * @return
     */
    protected Dialog showChangeDialog(String title, String[] msg, String [] btns, boolean isCanCancelabel,View.OnClickListener onClickListener) {


        // Same reuse rule: a dialog that is already showing blocks a new exchange dialog.
        if (dialog == null || !dialog.isShowing() ){
            dialog = DialogMaker.showChangeDialog(getActivity(),title, msg, btns, isCanCancelabel,onClickListener);
        }

        return dialog;
    }


    /**
     * The reference is kept after dismissing; the next show call sees isShowing false and builds a
     * new dialog.
     */
    protected void dismissDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void dismissLoading(){
        // Dismissing only when showing lets callers call this freely after every request.
        if (mHud.isShowing()){
            mHud.dismiss();
        }
    }

    public void showLoading(){
            mHud.show();
    }


    /**
     * 不带参启动一个activit
     * @param clz
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz) {
        // Inside one second of the last accepted click, the launch is silently dropped.
        if (!isFastDoubleClick()) {

            startActivity(new Intent(getActivity(), clz));

        }
    }

    /**
     * 携带参数启动一个activity
     *
     * @param clz
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz, Map<String, String> map) {
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), clz);
            // Every map entry becomes a String extra, and each key and value pair is also logged.
            for (String key : map.keySet()) {
                String value = map.get(key);
                intent.putExtra(key, value);

                LogUtil.e("-=-=-=", " 键 :" + key + " ----- 值:" + value);
            }
            startActivity(intent);
        }
    }

    /**
     * Same as the map variant, but it starts for a result, which comes back to this fragment's
     * onActivityResult with num as the request code.
     */
    protected void openActivity(Class<? extends AppCompatActivity> clz, Map<String, String> map,int num) {
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), clz);
            for (String key : map.keySet()) {
                String value = map.get(key);
                intent.putExtra(key, value);

                LogUtil.e("-=-=-=", " 键 :" + key + " ----- 值:" + value);
            }
            startActivityForResult(intent,num);
        }
    }

    protected void openActivity(Class<? extends AppCompatActivity> clz,int num) {
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), clz);
            startActivityForResult(intent,num);
        }
    }

    protected void openActivityFlags(Class<? extends AppCompatActivity> clz) {
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(getActivity(), clz);
            // FLAG_ACTIVITY_NEW_TASK is added before starting; exitLogin uses this launch path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click, and does not
     * update lastClickTime in that case. Example: an accepted click at t, then a click at t+400 is
     * rejected, and a click at t+1200 is accepted, measured from t. A difference of zero or less
     * also counts as accepted.
     */
    protected boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }





    /**
     * 发送请求数据
     * @param addr
     * @param map
     * @param cls
     * @param jsonRespons
     * @param <T>
     */
    public <T> void OkHttpUtils(Addr addr,Map<String, String> map,final Class<T> cls,final JsonRespons jsonRespons){
        // RequestData builds the JSON body from the address and parameter map before the network
        // check.
        String json = RequestData.getData(addr, map);
        // A state of -1 means no network: nothing is sent, the event is recorded with flag "0",
        // and the caller gets onErroCallback with code 4040.
        if (NetUtil.getNetWorkState(getActivity()) == -1) {//网络状态
            GreenDaoTool.insert("无网络", "0");
            jsonRespons.onErroCallback(4040,"无网络");
        }else{
            // Tagging with this fragment lets the cancel(this) calls in onDestroyView and
            // onDestroy drop this request.
            HuanDianApplication.myOkHttp
                    .post()
                    .url(Constants.API_URL)
                    .jsonParams(json)
                    .tag(this)
                    .enqueue(new JsonResponseHandler() {
                        // The JSONArray and JSONObject handlers run the same steps: parse into
                        // BaseModel, then branch on the head's result.
                        @Override
                        public void onSuccess(int statusCode, JSONArray response) {
                            super.onSuccess(statusCode, response);
                            try {
                                LogUtil.json("cly-返回报文：" , response.toString());
                                BaseModel baseModel = JsonUtil.parseJsonToBean(response.toString(), BaseModel.class);
                                // On "success", the record gets flag "1". The data part is
                                // reserialised and parsed into cls, so the caller receives a typed
                                // object.
                                if ("success".equals(baseModel.getReturnX().getHead().getResult())) {
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"1");
                                    jsonRespons.onSuccessCallback(statusCode, JsonUtil.parseJsonToBean(JsonUtil.toJson(baseModel.getReturnX().getData()), cls));

                                } else {
                                    // Any other result is recorded with flag "2" before the error
                                    // code is examined.
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"2");
                                    String errCode = baseModel.getReturnX().getHead().getError_code();
                                    // These five codes end the session. The stored login keys and
                                    // search records are cleared, an "exit" event with two empty
                                    // PointsList objects is posted, and the login screen is
                                    // opened. No JsonRespons callback fires in this branch.
                                    if ("0010016".equals(errCode) || "0010017".equals(errCode) || "0010018".equals(errCode) || "0010019".equals(errCode) || "0010020".equals(errCode)) {
                                        HuanDianApplication.sDataKeeper.remove("token");
                                        HuanDianApplication.sDataKeeper.remove("userseq");
                                        HuanDianApplication.sDataKeeper.remove("userinvitecv");
                                        HuanDianApplication.sDataKeeper.remove("realnamestring");
                                        HuanDianApplication.sDataKeeper.remove("userno");
                                        HuanDianApplication.sDataKeeper.remove("islogin");
                                        DbManager.getInstance().delSearchAll();
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), "登录过期，请重新登录");
                                        HGRTool.ManagerIntegralToChange_EventBus("exit", new ManagerIntegralBean.PointsList(), new ManagerIntegralBean.PointsList());

                                        exitLogin();
                                    } else {
                                        // For other errors, the user sees the server's
                                        // error_reason, and the caller gets the whole head as a
                                        // JSON string.
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), baseModel.getReturnX().getHead().getError_reason());
                                        jsonRespons.onFailureCallback(statusCode, JsonUtil.toJson(baseModel.getReturnX().getHead()));
                                    }
                                }
                            }catch (Exception e){
                                // An exception while parsing or in a callback is recorded and
                                // reaches the caller as an error.
                                GreenDaoTool.insert("Exception : " + e.getMessage(), "0");
                                jsonRespons.onErroCallback(statusCode, "Exception : " + e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, JSONObject response) {
                            super.onSuccess(statusCode, response);
                            try {
                                LogUtil.json("cly-返回报文：" , response.toString());
                                BaseModel baseModel = JsonUtil.parseJsonToBean(response.toString(), BaseModel.class);
                                if ("success".equals(baseModel.getReturnX().getHead().getResult())) {
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"1");
                                    jsonRespons.onSuccessCallback(statusCode, JsonUtil.parseJsonToBean(JsonUtil.toJson(baseModel.getReturnX().getData()), cls));

                                } else {
                                    GreenDaoTool.insert(JsonUtil.toJson(response),"2");
                                    String errCode = baseModel.getReturnX().getHead().getError_code();
                                    if ("0010016".equals(errCode) || "0010017".equals(errCode) || "0010018".equals(errCode) || "0010019".equals(errCode) || "0010020".equals(errCode)) {
                                        HuanDianApplication.sDataKeeper.remove("token");
                                        HuanDianApplication.sDataKeeper.remove("userseq");
                                        HuanDianApplication.sDataKeeper.remove("userinvitecv");
                                        HuanDianApplication.sDataKeeper.remove("realnamestring");
                                        HuanDianApplication.sDataKeeper.remove("userno");
                                        HuanDianApplication.sDataKeeper.remove("islogin");
                                        DbManager.getInstance().delSearchAll();
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), "登录过期，请重新登录");
                                        HGRTool.ManagerIntegralToChange_EventBus("exit", new ManagerIntegralBean.PointsList(), new ManagerIntegralBean.PointsList());

                                        exitLogin();
                                    } else {
                                        ToastUtils.showShort(HuanDianApplication.getMyApplicationContext(), baseModel.getReturnX().getHead().getError_reason());
                                        jsonRespons.onFailureCallback(statusCode, JsonUtil.toJson(baseModel.getReturnX().getHead()));
                                    }
                                }
                            }catch (Exception e){
                                // A callback that throws here, including the caller's own
                                // onSuccessCallback, turns into an onErroCallback with the same
                                // status code.
                                GreenDaoTool.insert("Exception : " + e.getMessage(), "0");
                                jsonRespons.onErroCallback(statusCode, "Exception : " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode,String error_msg){
                            try {
                                LogUtil.json("onFailure-返回报文：" , error_msg);
                                GreenDaoTool.insert(error_msg, "0");
                                jsonRespons.onErroCallback(statusCode,error_msg);
                            }catch (Exception e){
                                GreenDaoTool.insert(e.getMessage(),"0");
                            }
                        }
                    });
        }

    }

    /**
     * Opens login unless the top activity's class name, relative to the app package, is
     * "activity.LoginActivity". Because it goes through openActivityFlags, a click accepted within
     * the last second suppresses the redirect.
     */
    private void exitLogin() {
        Activity currentActivity = AppManager.currentActivity();
        if (!currentActivity.getLocalClassName().equals("activity.LoginActivity")) {
            openActivityFlags(LoginActivity.class);
        }
    }

    /**
     * If "authorize_object_cv" is already stored and non-empty, YES is called at once with no
     * request. Otherwise the app code table is fetched with empty parameters and cached, and YES
     * or NO reports the outcome. On a session-expiry response, neither is called.
     */
    public void checkAPPCode( final ChackAppCode chackAppCode){
        // The default is "", and the null check also covers a store that returns null.
        if (HuanDianApplication.sDataKeeper.get("authorize_object_cv","")==null || HuanDianApplication.sDataKeeper.get("authorize_object_cv","").equals("")) {
            Map<String, String> params = new HashMap<String, String>();
            OkHttpUtils(Interface.getAllAppCode(), params, AllAppCodeBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    // The seven entries read here are used without null checks. If one is missing,
                    // the resulting exception is caught by the handler in OkHttpUtils, which calls
                    // onErroCallback, and that call leads to NO.
                    AllAppCodeBean allAppCodeBean = (AllAppCodeBean) response;
                    String phoneTypeAndroidchild_id = allAppCodeBean.getPhoneTypeAndroid().getChild_id();
                    String phoneTypeAndroidchild_value = allAppCodeBean.getPhoneTypeAndroid().getChild_value();
                    String totalPlatFormchild_value = allAppCodeBean.getTotalPlatForm().getChild_value();
                    String appLogin_child_value = allAppCodeBean.getAppLogin().getChild_value();
                    String nationChinachild_value = allAppCodeBean.getNationChina().getChild_value();
                    String loginTypePhoneLoginchild_value = allAppCodeBean.getLoginTypePhoneLogin().getChild_value();
                    String pwdTypeLoginPwd_child_value = allAppCodeBean.getPwdTypeLoginPwd().getChild_value();

                    // Optional entries are stored only when present. Four of them save child_desc,
                    // and the guess-like switch saves child_value.
                    if (allAppCodeBean.getQuotationUpdateTime() != null){
                        String quotation_update_time_child_value = allAppCodeBean.getQuotationUpdateTime().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("query_all_order_by_page",quotation_update_time_child_value);
                    }

                    if (allAppCodeBean.getChangeItemUrl()!=null){
                        String changeItemUrl_child_desc = allAppCodeBean.getChangeItemUrl().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("repossession",changeItemUrl_child_desc);
                    }

                    if (allAppCodeBean.getChangeOrderUrl()!=null){
                        String changeOrderUrl_child_value = allAppCodeBean.getChangeOrderUrl().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("barter_orders",changeOrderUrl_child_value);
                    }

                    if (allAppCodeBean.getExchangerUrl()!=null){
                        String exchangerUrl_child_value = allAppCodeBean.getExchangerUrl().getChild_desc();
                        HuanDianApplication.sDataKeeper.put("myaddress",exchangerUrl_child_value);
                    }

                    if (allAppCodeBean.getSwitchGuessLikeAndroid()!=null){
                        String child_value = allAppCodeBean.getSwitchGuessLikeAndroid().getChild_value();
                        HuanDianApplication.sDataKeeper.put("guesslike",child_value);
                    }


                    // This is the key tested at the top of checkAPPCode, so after one successful
                    // fetch later calls skip the request. YES runs only after all the writes.
                    HuanDianApplication.sDataKeeper.put("authorize_object_cv", appLogin_child_value);
                    HuanDianApplication.sDataKeeper.put("login_field_cv", loginTypePhoneLoginchild_value);
                    HuanDianApplication.sDataKeeper.put("pwd_type_cv", pwdTypeLoginPwd_child_value);
                    HuanDianApplication.sDataKeeper.put("nation_cv", nationChinachild_value);
                    HuanDianApplication.sDataKeeper.put("plat_cv", totalPlatFormchild_value);
                    HuanDianApplication.sDataKeeper.put("phone_type_cv", phoneTypeAndroidchild_value);
                    HuanDianApplication.sDataKeeper.put("child_id_phone_type", phoneTypeAndroidchild_id);
                    chackAppCode.YES();

                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    chackAppCode.NO();

                }

                @Override
                public void onErroCallback(int code, String message) {
                    chackAppCode.NO();

                }
            });

        }else{
            chackAppCode.YES();
        }
    }

    /**
     * Login is opened for a result under the same one-second click guard.
     */
    protected void toLogin(int requestCode) {
        openActivity(LoginActivity.class,requestCode);

    }

    /**
     * Multiplies dp by screen density, adds 0.5 and truncates, which rounds positive values to the
     * nearest pixel. Example: 7 dp at density 2.75 gives 19.25 + 0.5 = 19.75, which becomes 19.
     */
    protected int dip2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True when at least one activity can handle ACTION_VIEW for the URI parsed from the scheme.
     */
    protected boolean hasApplication(String scheme) {
        PackageManager manager = getActivity().getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse(scheme));

        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);

        if (list != null && list.size() > 0){
            return true;
        }else{
            return false;
        }

    }


    /**
     * Checking first means startActivity is called only when some app can handle the URI;
     * otherwise a "not installed" toast is shown.
     */
    protected void openAppWithScheme(String scheme) {
        if (hasApplication(scheme)) {
            //Intent.ACTION_VIEW是用于显示用户的数据。根据用户的数据类型来打开相应的Activity
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            ToastUtils.showShort(getActivity() , "未安装");
        }
    }

    /**
     * Any exception from looking up or starting the package's launch intent shows the same toast
     * as a missing app.
     */
    protected void openAPPWithPackageName(String appPackageName) {
        try {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(appPackageName);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort(getActivity() , "未安装");
        }
    }

}
