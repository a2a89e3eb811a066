/*
 * Runs a phone-number and SMS-code login screen, and after a successful login gathers device
 * details and posts them before closing with RESULT_OK. Text watchers on both fields keep subMark,
 * the clear icon and the button look in step with the input, while the enableMark string blocks
 * repeat code requests during a 60-second CountDownTimer. A login success clears and rewrites
 * session values in the shared sDataKeeper. toEvent then fills phoneInforBean and passes control
 * through toChenkRead, toChenkLocation and toCheckBlue, each asking for a permission group on
 * Android M and later and posting the next step to the main looper. toSubmit ends the chain, and
 * any of its three callbacks marks the user logged in, posts an event and finishes.
 */
package com.torsanix.huandian.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.UserInfo;
import com.torsanix.huandian.bean.home.PhoneInforBean;
import com.torsanix.huandian.dto.VerificationCodeBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.TitleBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_username)
    EditText etPhone;
    @BindView(R.id.et_regis_auth_code)
    EditText etCode;
    @BindView(R.id.tv_login_auth)
    TextView tvGetCode;
    @BindView(R.id.iv_login_clear)
    ImageView clearIv;
    @BindView(R.id.tv_login)
    TextView regTv;
    @BindView(R.id.id_root_login)
    LinearLayout activityRootView;
    @BindView(R.id.id_view)
    View v;
    /**
     * Holds the latest SMS countdown and stays null until the first code request. It is cancelled
     * before a new one starts, on the back button, in every toSubmit callback and in onDestroy, so
     * at most one countdown writes to tvGetCode.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gate for code requests: onClick calls initGetCode only while this equals "enable". onTick
     * sets it to "disable" every second, and onFinish and onResume set it back, so a resume during
     * a countdown re-allows a request only until the next tick.
     */
    private String enableMark = "enable";
    /**
     * Created in toEvent and reused on a later login. The three permission steps each fill part of
     * it, and toSubmit reads the result.
     */
    private PhoneInforBean phoneInforBean;
    /**
     * True only while both the phone and code fields hold at least one character, as last set by
     * either text watcher. It decides whether the login button does anything.
     */
    private boolean subMark = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the code button whenever the screen comes back to the foreground.
        enableMark = "enable";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initEvent() {
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 28 is matched in onActivityResult, which closes this screen when
                // the register screen returns RESULT_OK or result code 4.
                openActivity(RegisterActivity.class, 28);
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before leaving so no further ticks write to the label of a
                // finishing activity.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            }
        });
        // Detects the soft keyboard by comparing the root view height with the bottom of the
        // visible window frame, both in pixels. For example, 1920 minus a visible bottom of 1100
        // gives 820, which is over 200, so the spacer v is shown. With the keyboard closed the
        // difference is small and v is hidden.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = activityRootView.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    v.setVisibility(View.VISIBLE);
                } else {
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
                if (etPhone.getText().length() > 0) {
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }

                // Tests the raw length, while initGetCode tests the trimmed length. A value of ten
                // digits plus a trailing space is 11 long, so the button turns the primary colour,
                // yet the request still shows the 11-digit toast. While a countdown runs, onTick
                // repaints the button grey each second and overrides this.
                if (etPhone.getText().length() == 11) {
                    tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_primary));
                } else {
                    tvGetCode.setTextColor(getApplicationContext().getResources().getColor(R.color.color_959595));
                }

                // The same rule appears in the code field's watcher, so an edit in either field
                // updates subMark and the button background.
                if (etPhone.getText().length() > 0 && etCode.getText().length() > 0) {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code));
                    subMark = true;
                } else {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
                    subMark = false;
                }
            }
        });

        // Handles only the login button state. The phone-specific icon and colour rules live in
        // the phone watcher.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().length() > 0 && etCode.getText().length() > 0) {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code));
                    subMark = true;
                } else {
                    regTv.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_sub_code2));
                    subMark = false;
                }
            }
        });
    }

    /**
     * Clearing the phone field fires the phone watcher, which hides the clear icon and sets
     * subMark to false.
     */
    @OnClick({R.id.iv_login_clear, R.id.tv_login_auth, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_clear:
                etPhone.getText().clear();
                break;
            case R.id.tv_login_auth:
                // Ignores taps while a countdown has set the mark to "disable".
                if ("enable".equals(enableMark)) {
                    initGetCode();
                }
                break;
            case R.id.tv_login:
                // Taps do nothing until both fields are non-empty. initLogin then re-checks the
                // trimmed values.
                if (subMark) {
                    initLogin();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void initGetCode() {
        // Checks that the number is present, then that it has exactly 11 characters after
        // trimming. Only a number that passes both checks starts the countdown and the request.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "请输入手机号");
        } else {
            if (11 != etPhone.getText().toString().trim().length()) {
                ToastUtils.showShort(mContext, "请输入11位手机号");
            } else {
                // Moves the cursor to the code field so the user can type the SMS code straight
                // away.
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                // The countdown starts before the SMS request is sent and keeps running whatever
                // the request returns. Both response callbacks below are empty. A countdown still
                // running is stopped first, so only one writes the label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs 60 seconds with 1-second ticks. The label is (millisUntilFinished - 1) /
                // 1000 in integer division, so 60000 shows 59 and 1000 shows 0.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {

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
                final Map<String, String> params = new HashMap<>();
                // The country prefix and a space go before the trimmed number. initLogin sends
                // login_field in the same form.
                params.put("user_phone", "+86 " + etPhone.getText().toString().trim());
                OkHttpUtils(Interface.getLoginSendPwdSmsBody(), params, VerificationCodeBean.class, new JsonRespons() {
                    @Override
                    public <T> void onSuccessCallback(int statusCode, T response) {
                    }

                    @Override
                    public void onFailureCallback(int statusCode, String head) {
                    }

                    @Override
                    public void onErroCallback(int code, String message) {
                        // Only the error callback records anything, and it does so through
                        // LogUtil.
                        LogUtil.e(message + "", message + "");
                    }
                });
            }
        }
    }

    /**
     * 登录
     */
    private void initLogin() {
        // The validation repeats initGetCode's phone checks and adds a code check. A code made
        // only of spaces sets subMark to true but is empty after trimming, so it stops here.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "请输入手机号");
        } else {
            if (11 != etPhone.getText().toString().trim().length()) {
                ToastUtils.showShort(mContext, "请输入11位手机号");
            } else {
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "请输入验证码");
                } else {
                    // The login request is sent only on the YES branch of the base class check.
                    // The NO branch shows a toast and sends nothing.
                    checkAPPCode(new ChackAppCode() {
                        @Override
                        public void YES() {
                            // Every callback of the login request below dismisses this, whatever
                            // the outcome.
                            showLoading();
                            Map<String, String> params = new HashMap<>();
                            // The cv values come from sDataKeeper and fall back to an empty string
                            // when a key is absent.
                            params.put("login_field_cv", HuanDianApplication.sDataKeeper.get("login_field_cv", ""));
                            // The number is trimmed as for the 11-character check above and the
                            // SMS, so both name the same phone.
                            params.put("login_field", "+86 " + etPhone.getText().toString().trim());
                            params.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));

                            // The value under "jpushidstring" is also sent later as phone_uuid in
                            // toSubmit.
                            params.put("dev_unique", HuanDianApplication.sDataKeeper.get("jpushidstring", ""));

                            params.put("pwd_type_cv", HuanDianApplication.sDataKeeper.get("pwd_type_cv", ""));
                            // The SMS code travels in the pwd field.
                            params.put("pwd", etCode.getText().toString().trim());
                            OkHttpUtils(Interface.getUserLoginBody(), params, UserInfo.class, new JsonRespons() {
                                @Override
                                public <T> void onSuccessCallback(int statusCode, T response) {
                                    dismissLoading();
                                    // A null response leaves the stored session untouched and
                                    // starts no device upload, so the screen stays open.
                                    if (response != null) {
                                        UserInfo userInfo = (UserInfo) response;
                                        // Six session keys are removed before any is written, so a
                                        // field missing from this response cannot keep a value
                                        // from an earlier login. islogin stays removed until
                                        // toSubmit sets it.
                                        HuanDianApplication.sDataKeeper.remove("token");
                                        HuanDianApplication.sDataKeeper.remove("userseq");
                                        HuanDianApplication.sDataKeeper.remove("userinvitecv");
                                        HuanDianApplication.sDataKeeper.remove("realnamestring");
                                        HuanDianApplication.sDataKeeper.remove("userno");
                                        HuanDianApplication.sDataKeeper.remove("islogin");
                                        // Each key is written back only when the response value is
                                        // non-null, so a null leaves that key absent.
                                        if (userInfo.getUserLoginInfo().getData() != null) {
                                            // 保存token
                                            HuanDianApplication.sDataKeeper.put("token", userInfo.getUserLoginInfo().getData());
                                        }

                                        if (userInfo.getUserLoginInfo().getUserSeq() != null) {
                                            // 保存用户序列号
                                            HuanDianApplication.sDataKeeper.put("userseq", userInfo.getUserLoginInfo().getUserSeq());
                                        }
                                        if (userInfo.getUserLoginInfo().getInviteCv() != null) {
                                            // 保存用户邀请码
                                            HuanDianApplication.sDataKeeper.put("userinvitecv", userInfo.getUserLoginInfo().getInviteCv());
                                        }

                                        if (userInfo.getUserLoginInfo().getUserNo() != null) {
                                            // 保存用户号，每5位插入一个空格
                                            String s = userInfo.getUserLoginInfo().getUserNo();
                                            // Each run of five characters gains a trailing space.
                                            // "1234567890123" becomes "12345 67890 123", and
                                            // "1234567890" becomes "12345 67890 " with a space at
                                            // the end.
                                            String regex = "(.{5})";
                                            s = s.replaceAll(regex, "$1 ");
                                            HuanDianApplication.sDataKeeper.put("userno", "用户号：" + s);
                                        }

                                        // Any non-null value other than "YES" is stored as "NO". A
                                        // null value leaves the key removed.
                                        if (userInfo.getUserLoginInfo().getConfirm() != null) {
                                            // 保存是否是平台认证的用户
                                            HuanDianApplication.sDataKeeper.put("realnamestring", "YES".equals(userInfo.getUserLoginInfo().getConfirm()) ? "YES" : "NO");
                                        }
                                        // 手机号
                                        HuanDianApplication.sDataKeeper.put("userMobile", etPhone.getText().toString());
                                        // The phone number above is saved untrimmed, unlike
                                        // login_field. This key and istip_manager below are set to
                                        // "yes" on every successful login.
                                        HuanDianApplication.sDataKeeper.put("ISFIRSTlog", "yes");
                                        // 是否展示 经理提示
                                        HuanDianApplication.sDataKeeper.put("istip_manager", "yes");

                                        // Starts the device-information chain. The screen finishes
                                        // only when toSubmit's request returns.
                                        toEvent();
                                    }
                                }

                                @Override
                                public void onFailureCallback(int statusCode, String head) {
                                    // Both failure paths only remove the loading view. The fields
                                    // and subMark are unchanged, so the user can tap login again.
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
                            // Nothing is sent and the loading view was never shown on this branch.
                            ToastUtils.showShort(LoginActivity.this, "系统异常，请稍后再试");
                        }
                    });
                }
            }
        }
    }


    /**
     * Registers this activity with EventBus, which netSucc subscribes through. It also fills every
     * bean field that needs no runtime permission, before the permission steps run.
     */
    private void toEvent() {
        registerEventBus();
        if (phoneInforBean == null) {
            phoneInforBean = new PhoneInforBean();
        }
        phoneInforBean.setUser_seq(HuanDianApplication.sDataKeeper.get("userseq", ""));
        // 设备编号
        phoneInforBean.setPhone_uuid(HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
        // 手机型号（phone_device，phone_product，phone_brand，phone_model，phone_px）
        phoneInforBean.setPhone_device(SysUtil.getPhoneDevice());
        phoneInforBean.setPhone_product(SysUtil.getPhoneModel());
        phoneInforBean.setPhone_brand(SysUtil.getPhoneBrand());
        phoneInforBean.setPhone_model(SysUtil.getPhoneModel());
        phoneInforBean.setPhone_px(SysUtil.getPhonePx());
        // 系统名（ Android ）
        phoneInforBean.setPhone_sys_name("Android");
        // 系统版本
        phoneInforBean.setPhone_sys_version(SysUtil.getSysVersion());
        // 系统语言
        phoneInforBean.setPhone_sys_language(SysUtil.getSysLanguage());
        // IP地址（ net_ip ）
        phoneInforBean.setNet_ip(SysUtil.getLoginIp());
        // app版本信息
        phoneInforBean.setApp_version(SysUtil.getAppVersion());
        phoneInforBean.setChild_id_phone_type(HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
        phoneInforBean.setPhone_type_cv(HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
        // phone_info is always sent as an empty string.
        phoneInforBean.setPhone_info("");

        toChenkRead();
    }

    /**
     * On Android M and later, READ_PHONE_STATE is requested at runtime. Below M the values are
     * read directly. Every branch posts toChenkLocation to the main looper, so the next step runs
     * on the main thread whichever thread calls the listener.
     */
    private void toChenkRead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.READ_PHONE_STATE)
                            .build(),
                    new AcpListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onGranted() {
                            // 获取imei
                            phoneInforBean.setPhone_imei(SysUtil.getImei());
                            // 获取系统 SN
                            phoneInforBean.setPhone_sn(SysUtil.getSn());
                            // 当前使用网络通讯方式
                            phoneInforBean.setPhone_net_communications(SysUtil.getCommunications());

                            // Posting to the main looper instead of calling directly lets the
                            // current permission callback return before the next request starts.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toChenkLocation();
                                }
                            });
                        }

                        // Denial stores empty strings rather than leaving nulls, so toSubmit sends
                        // blank values for these keys.
                        @Override
                        public void onDenied(List<String> permissions) {
                            // 权限不同意 置空
                            phoneInforBean.setPhone_imei("");
                            phoneInforBean.setPhone_sn("");
                            phoneInforBean.setPhone_net_communications("");
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toChenkLocation();
                                }
                            });
                        }
                    });
        } else {
            // 获取imei
            phoneInforBean.setPhone_imei(SysUtil.getImei());
            // 获取系统 SN
            phoneInforBean.setPhone_sn(SysUtil.getSn());
            // 当前使用网络通讯方式
            phoneInforBean.setPhone_net_communications(SysUtil.getCommunications());

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toChenkLocation();
                }
            });
        }
    }

    /**
     * The second step asks for fine and coarse location together. Whichever listener method runs,
     * latitude and longitude end up set, to real values or to empty strings, before toCheckBlue is
     * posted.
     */
    private void toChenkLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .build(),
                    new AcpListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onGranted() {
                            // 经度
                            phoneInforBean.setNet_longitude(SysUtil.getLongitude());
                            // 纬度
                            phoneInforBean.setNet_latitude(SysUtil.getLatitude());

                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toCheckBlue();
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // 权限不同意 置空
                            phoneInforBean.setNet_longitude("");
                            phoneInforBean.setNet_latitude("");
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toCheckBlue();
                                }
                            });
                        }
                    });
        } else {
            // 经度
            phoneInforBean.setNet_longitude(SysUtil.getLongitude());
            // 纬度
            phoneInforBean.setNet_latitude(SysUtil.getLatitude());

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toCheckBlue();
                }
            });
        }
    }

    /**
     * The third step asks for both Bluetooth permissions. Only the system user name depends on the
     * outcome, and every branch posts toSubmit.
     */
    private void toCheckBlue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
                            .build(),
                    new AcpListener() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onGranted() {
                            //系统用户名
                            phoneInforBean.setPhone_username(SysUtil.getPhoneUsername());
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toSubmit();
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // 权限不同意 置空
                            phoneInforBean.setPhone_username("");
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    toSubmit();
                                }
                            });
                        }
                    });
        } else {
            //系统用户名
            phoneInforBean.setPhone_username(SysUtil.getPhoneUsername());
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    toSubmit();
                }
            });
        }
    }

    /**
     * The null check cannot fail on the normal path, because toEvent always creates the bean
     * before the chain starts. child_id_phone_type and phone_type_cv are read again from
     * sDataKeeper, the same source toEvent used.
     */
    private void toSubmit() {
        if (phoneInforBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_seq", phoneInforBean.getUser_seq());
            params.put("phone_uuid", phoneInforBean.getPhone_uuid());
            params.put("phone_imei", phoneInforBean.getPhone_imei());
            params.put("phone_sn", phoneInforBean.getPhone_sn());
            params.put("phone_device", phoneInforBean.getPhone_device());
            params.put("phone_product", phoneInforBean.getPhone_product());
            params.put("phone_brand", phoneInforBean.getPhone_brand());
            params.put("phone_username", phoneInforBean.getPhone_username());
            params.put("phone_model", phoneInforBean.getPhone_model());
            params.put("phone_px", phoneInforBean.getPhone_px());
            params.put("phone_sys_name", phoneInforBean.getPhone_sys_name());
            params.put("phone_sys_version", phoneInforBean.getPhone_sys_version());
            params.put("phone_sys_language", phoneInforBean.getPhone_sys_language());
            params.put("phone_net_communications", phoneInforBean.getPhone_net_communications());
            params.put("net_ip", phoneInforBean.getNet_ip());
            params.put("net_longitude", phoneInforBean.getNet_longitude());
            params.put("net_latitude", phoneInforBean.getNet_latitude());
            params.put("app_version", phoneInforBean.getApp_version());
            params.put("child_id_phone_type", HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
            params.put("phone_type_cv", HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
            params.put("phone_info", phoneInforBean.getPhone_info());

            // Passing null as the response class means no response body is parsed. The three
            // callbacks do the same work, so login completes even when this upload fails.
            OkHttpUtils(Interface.getLoginDevEnvBody(), params, null, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    LogUtil.e("hgr===", "登录上传信息成功");
                    Intent intent = new Intent();
                    // Reports RESULT_OK to the screen that opened this one, before finishing.
                    setResult(Activity.RESULT_OK, intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // islogin is set here and not at login success, so closing the screen before
                    // the chain ends leaves the key removed.
                    HuanDianApplication.sDataKeeper.put("islogin", "islogin");
                    HGRTool.RealNameEvent_EvenBus("RealName_Login");
                    finish();
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    HuanDianApplication.sDataKeeper.put("islogin", "islogin");
                    HGRTool.RealNameEvent_EvenBus("RealName_Login");
                    finish();
                }

                @Override
                public void onErroCallback(int code, String message) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    HuanDianApplication.sDataKeeper.put("islogin", "islogin");
                    HGRTool.RealNameEvent_EvenBus("RealName_Login");
                    finish();
                }
            });
        }
    }

    /**
     * Closes this screen when the register screen, opened with request code 28, returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 28:
                    finish();
                    break;
            }
        } else if (4 == resultCode && 28 == requestCode) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netSucc(NetSuccEvent netSuccEvent) {

    }

    @Override
    protected void onDestroy() {
        // After cancel, onFinish is called by hand so the label text, colour and enableMark are
        // reset to their finished state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        super.onDestroy();
    }
}
