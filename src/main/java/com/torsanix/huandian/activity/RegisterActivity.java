/*
 * Drives a phone-number registration screen: the user enters an 11-character number, requests an
 * SMS code, types the code and an optional invite code, ticks the agreement and submits. Three
 * flags tie the screen together: agreement tracks the checkbox, subMark is recomputed by both text
 * watchers and by agreement() and gates register(), and enableMark gates sendSms() while the
 * 60-second countdown runs. register() first asks checkAPPCode, then posts the form; on success it
 * clears and refills the session keys in sDataKeeper, sets RESULT_OK, posts a real-name event and
 * shows a success dialog. A broadcast receiver is registered on each resume and unregistered on
 * the close paths and in onDestroy.
 */
package com.torsanix.huandian.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.mine.ServiceAgreementWebActivity;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.my.RegBean;
import com.torsanix.huandian.dto.VerificationCodeBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.receiver.MyRegReceiver;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.dialogutil.DialogMaker;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册界面
 */
@SuppressWarnings("ALL")
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_username)
    EditText etPhone;//手机号输入框
    @BindView(R.id.iv_regis_backspho)
    ImageView mIvBacksPho;//退格键
    @BindView(R.id.et_regis_auth_code)
    EditText etCode;//验证码输入框
    @BindView(R.id.tv_regis_auth)
    TextView tvGetCode;//获取验证码
    @BindView(R.id.et_regis_yaoqing)
    EditText regisYaoqingEt;//邀请码
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.id_root_reg)
    LinearLayout activityRootView;//监听键盘状态变化base布局
    /**
     * Shown while the soft keyboard is up and hidden otherwise, by the layout listener in
     * initEvent().
     */
    @BindView(R.id.id_view)
    View v;

    @BindView(R.id.id_tv_register)
    TextView regTv;//注册
    @BindView(R.id.chk_pay_treaty)
    TextView regEnable1Tv;

    /**
     * Holds the checkbox icon last put on the left of regEnable1Tv; agreement() replaces it on
     * every toggle.
     */
    private Drawable drawableLeft;

    private CountDownTimer countDownTimer;

    /**
     * Either "enable" or "disable": onTick sets "disable", onFinish and onResume set "enable", and
     * sendSms() does nothing unless it equals "enable".
     */
    private String enableMark = "enable";
    /**
     * True only when the phone and code fields are both non-empty and the agreement is ticked;
     * register() ignores clicks while it is false.
     */
    private boolean subMark = false;
    /**
     * Checkbox state, flipped by agreement(); the screen starts with it unticked, so submission
     * starts disabled.
     */
    private boolean agreement = false;

    /**
     * Set to null by each close path after unregistering, so later paths and onDestroy skip the
     * unregister call for it.
     */
    private MyRegReceiver recevier;
    private IntentFilter intentFilter;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the code button on each resume; a countdown that is still running sets it
        // back to "disable" on its next tick.
        enableMark = "enable";
        // A new receiver is registered on every resume, in place of the one from the last resume.
        if (recevier != null) {
            unregisterReceiver(recevier);
        }
        recevier = new MyRegReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.torsanix.huandian.utils.jsutil.reg");
        registerReceiver(recevier, intentFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void initEvent() {
        registerEventBus();

        // Both title-bar buttons close the screen the same way: stop the countdown, unregister the
        // receiver and null it so onDestroy does not unregister it again, dismiss any dialog, then
        // finish.
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (recevier != null) {
                    unregisterReceiver(recevier);
                    recevier = null;
                }
                dismissDialog();
                RegisterActivity.this.finish();
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击后 回退
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (recevier != null) {
                    unregisterReceiver(recevier);
                    recevier = null;
                }
                dismissDialog();
                finish();
            }
        });

        /*
         * 监听软键盘隐藏显示状态
		 */
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Compares the root view height with the bottom of the visible window
                        // frame; for example a 1920-pixel root with a visible bottom of 1100 gives
                        // 820, above the 200 threshold, so the keyboard counts as shown and v
                        // becomes visible.
                        final Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        final int screenHeight = activityRootView.getRootView().getHeight();
                        final int heightDifference = screenHeight - r.bottom;

                        if (heightDifference > 200) { //说明有软键盘了，然后对当前布局的处理。
                            v.setVisibility(View.VISIBLE);
                        } else {//说明软键盘收起来了，然后对当前布局的处理
                            v.setVisibility(View.GONE);
                        }

                    }
                });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears only while the phone field has text.
                if (etPhone.getText().length() > 0) {
                    mIvBacksPho.setVisibility(View.VISIBLE);
                } else {
                    mIvBacksPho.setVisibility(View.GONE);
                }
                // The colour is only a hint; sendSms() repeats its own length check on the trimmed
                // text before sending.
                if (etPhone.getText().length() == 11) {
                    tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_primary));
                } else {
                    tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_959595));
                }
                // Same enabling rule as in the code watcher and agreement(), so subMark matches
                // the current fields whichever input changed last.
                if (etPhone.getText().length() > 0 && etCode.getText().length() > 0 && agreement) {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code));
                    subMark = true;
                } else {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
                    subMark = false;
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().length() > 0 && etCode.getText().length() > 0 && agreement) {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code));
                    subMark = true;
                } else {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
                    subMark = false;
                }
            }
        });
    }

    @OnClick(R.id.chk_pay_treaty)
    void agreement() {
        // Unticking always disables submission; ticking re-runs the field check, since both fields
        // may already be filled.
        if (agreement) {
            agreement = false;
            subMark = false;
            regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
            drawableLeft = getApplicationContext().getResources().getDrawable(R.mipmap.checkbox);
            regEnable1Tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            agreement = true;
            drawableLeft = getApplicationContext().getResources().getDrawable(R.mipmap.checkboxpress);
            regEnable1Tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            // agreement is true at this point, so the test reduces to both fields being non-empty.
            if (etPhone.getText().length() > 0 && etCode.getText().length() > 0 && agreement) {
                regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code));
                subMark = true;
            } else {
                regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
                subMark = false;
            }
        }
    }

    @OnClick(R.id.iv_regis_backspho)
    void backOnClick() {
        // Clearing fires the phone watcher, which hides this button, greys the code button and
        // sets subMark to false.
        etPhone.getText().clear();
    }


    @Override
    protected void onDestroy() {
        // Repeats the close-path cleanup, with null checks so a receiver already unregistered by a
        // close path is not unregistered twice.
        dismissDialog();
        if (recevier != null) {
            unregisterReceiver(recevier);
            recevier = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel() does not run onFinish(), so it is called by hand to put the label and
            // enableMark back in their ready state.
            countDownTimer.onFinish();
        }
        super.onDestroy();
    }

    //获取验证码
    @OnClick(R.id.tv_regis_auth)
    void sendSms() {
        // Clicks during the countdown are ignored with no message.
        if ("enable".equals(enableMark)) {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showShort(mContext, "请输入手机号");
            } else if (11 != etPhone.getText().toString().trim().length()) {
                ToastUtils.showShort(mContext, "请输入11位手机号");
            } else {
                // Moves focus to the code field so the code can be typed as soon as it arrives.
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                // The countdown starts before the request is sent, and none of the callbacks stop
                // it, so a failed send still locks the button for the full minute. A countdown
                // still running is stopped first, so only one writes the label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 60000 ms in total with a tick every 1000 ms. The label uses (millisUntilFinished
                // - 1) / 1000: with 59998 ms left that is 59997 / 1000 = 59, so the label counts
                // down from 59s rather than 60s.
                countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCode.setText((millisUntilFinished - 1) / 1000 + "s后获取");
                        enableMark = "disable";
                        tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_959595));
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setText("重新获取");
                        enableMark = "enable";
                        tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_primary));
                    }
                }.start();
                //发送短信
                Map<String, String> params = new HashMap<>();
                // The number is sent with a "+86 " prefix, the same form register() sends.
                params.put("user_phone", "+86 " + etPhone.getText().toString().trim());

                // All three callbacks are empty, so neither success nor failure changes the
                // screen.
                OkHttpUtils(Interface.getRegisterSendPwdSmsBody(), params, VerificationCodeBean.class, new JsonRespons() {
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
        }

    }

    //注册
    @OnClick(R.id.id_tv_register)
    void register() {
        // Clicks while subMark is false do nothing, with no message.
        if (subMark) {//按钮可用
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showShort(mContext, "请输入手机号");
            } else if (11 != etPhone.getText().toString().trim().length()) {
                ToastUtils.showShort(mContext, "请输入手机号");
            } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.showShort(mContext, "请输入验证码");
            } else {

                // The form is posted only when checkAPPCode answers YES; NO shows a generic error
                // toast instead.
                checkAPPCode(new ChackAppCode() {
                    @Override
                    public void YES() {
                        Map<String, String> params = new HashMap<>();
                        // Stored values are read with "" as fallback, so a missing key is sent as
                        // an empty string rather than left out.
                        params.put("nation_cv", HuanDianApplication.sDataKeeper.get("nation_cv", ""));
                        params.put("plat_cv", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
                        params.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
                        params.put("dev_unique", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
                        // The number is trimmed as for the 11-character check above and the SMS.
                        params.put("user_phone", "+86 " + String.valueOf(etPhone.getText()).trim());
                        // The SMS code goes under the pwd key; the invite code may be empty and is
                        // still sent.
                        params.put("pwd", String.valueOf(etCode.getText()).trim());
                        params.put("invite_cv", String.valueOf(regisYaoqingEt.getText()).trim());
                        // Each of the three callbacks dismisses this loading indicator.
                        showLoading();
                        OkHttpUtils(Interface.getRegisterBody(), params, RegBean.class, new JsonRespons() {
                            @Override
                            public <T> void onSuccessCallback(int statusCode, T response) {
                                dismissLoading();
                                // A null response only hides the loading; no session data is
                                // written and no dialog is shown.
                                if (response != null) {
                                    RegBean regBean = (RegBean) response;
                                    //清除注册缓存数据
                                    HuanDianApplication.sDataKeeper.remove("token");
                                    HuanDianApplication.sDataKeeper.remove("userseq");
                                    HuanDianApplication.sDataKeeper.remove("userinvitecv");
                                    HuanDianApplication.sDataKeeper.remove("realnamestring");
                                    HuanDianApplication.sDataKeeper.remove("userno");
                                    HuanDianApplication.sDataKeeper.remove("islogin");
                                    //填入数据
                                    if (regBean.getData() != null) {        //token
                                        HuanDianApplication.sDataKeeper.put("token", regBean.getData());
                                    }
                                    if (regBean.getUserSeq() != null) {     //用户ID
                                        HuanDianApplication.sDataKeeper.put("userseq", regBean.getUserSeq());
                                    }
                                    if (regBean.getInviteCv() != null) {        //邀请码
                                        HuanDianApplication.sDataKeeper.put("userinvitecv", regBean.getInviteCv());
                                    }
                                    if (regBean.getUserNo() != null) {      //用户号
                                        String input = regBean.getUserNo();
                                        // Inserts a space after each full group of five
                                        // characters: "123456789012" becomes "12345 67890 12", and
                                        // a 10-character number ends with a trailing space.
                                        String regex = "(.{5})";   //每隔5位添加一个空格
                                        input = input.replaceAll(regex, "$1 ");
                                        HuanDianApplication.sDataKeeper.put("userno", "用户号：" + input);
                                    }
                                    Intent intent = new Intent();
                                    // RESULT_OK marks a finished registration for the caller; the
                                    // img_close path finishes with result code 4 instead.
                                    setResult(RESULT_OK, intent);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    //保存登录状态
                                    HuanDianApplication.sDataKeeper.put("islogin", "islogin");
                                    HGRTool.RealNameEvent_EvenBus("RealName_Register");
                                    dialog = showRegSuccDialog(false, RegisterActivity.this);
                                }
                            }

                            // Failures only hide the loading; OkHttpUtils has already shown the
                            // server's reason. The form keeps its contents for another try.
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

                    @Override
                    public void NO() {
                        ToastUtils.showShort(RegisterActivity.this, "系统异常，请稍后再试");
                    }
                });

            }
        }
    }


    /**
     * The event is received but changes nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netSucc(NetSuccEvent netSuccEvent) {
    }


    @OnClick(R.id.tv_service_agreement)
    void serviceAgreement() {
        // Opens the consumer agreement page, passing its address constant and title in the map as
        // webInfo and webTitle.
        Map<String, String> map = new HashMap<>();
        map.put("webInfo", Constants.AGREEMENTREGISTERED);
        map.put("webTitle", "消费者协议书");
        openActivity(ServiceAgreementWebActivity.class, map);

    }

    @Override
    public void onClick(View v) {
        // Handles only img_close; other ids do nothing. Closing cancels DialogMaker's timer rather
        // than this activity's, unregisters the receiver and finishes with result code 4, distinct
        // from RESULT_OK.
        switch (v.getId()) {
            case R.id.img_close:
                dismissDialog();
                if (DialogMaker.countDownTimer != null) {
                    DialogMaker.countDownTimer.cancel();
                }
                if (recevier != null) {
                    unregisterReceiver(recevier);
                    recevier = null;
                }
                Intent intent1 = new Intent();
                setResult(4, intent1);
                finish();
                break;
        }
    }
}
