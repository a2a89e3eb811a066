/*
 * Settings screen with three tappable items: about opens AboutActivity, contact only logs, and the
 * submit item starts logout. Logout runs from the confirm dialog, through checkAPPCode and the
 * server log-off request, to toExitSucc, which deletes stored session keys and search history and
 * then finishes with result code 2. When validationToken() returns true, the user is sent to login
 * first, and the confirm dialog appears once that returns RESULT_OK under request code 12.
 */
package com.torsanix.huandian.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.torsanix.huandian.GreenDao.DbManager;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-->设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initEvent() {
        // Registers with the event bus through the base class; netSucc is the subscriber method.
        registerEventBus();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.id_rl_setting_about, R.id.id_rl_setting_contact, R.id.id_tv_setting_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_rl_setting_about://关于
                openActivity(AboutActivity.class);
                break;
            case R.id.id_rl_setting_contact://联系我们
                LogUtil.i("xyz===", "联系我们");
                break;
            case R.id.id_tv_setting_submit://退出登录
                // A true result sends the user to login first. onActivityResult shows the dialog
                // only if that login returns RESULT_OK under request code 12.
                if (HuanDianApplication.validationToken()) {
                    toLogin(12);
                } else {
                    toExitLogin();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open logout dialog before the window goes away.
        dismissDialog();

        super.onDestroy();
    }

    /**
     * 退出登录
     */
    private void toExitLogin() {
        String mTitle = "提示";
        String mContent = "确定退出登录吗";
        // Kept in the inherited dialog field, so dismissDialog() in the button handler and in
        // onDestroy can close it.
        dialog = showExitDialog(mTitle, mContent, new String[]{"取消", "确认"}, false, "exit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.id_tv_exit_cancel:
                        dismissDialog();
                        break;
                    case R.id.id_tv_exit_submit:
                        // Confirm closes the dialog first, then starts the app-code check and the
                        // log-off request.
                        dismissDialog();
                        toExitLoginNext();
                        break;
                }
            }
        });
    }

    private void toExitLoginNext() {
        // Continues only on YES. NO shows a generic system-error toast and leaves the stored
        // session untouched.
        checkAPPCode(new ChackAppCode() {
            @Override
            public void YES() {
                //退出登录
                Map<String, String> params = new HashMap<>();
                // Each value falls back to "" when its key is missing, so the request is still
                // sent.
                params.put("authorize_object_cv", HuanDianApplication.sDataKeeper.get("authorize_object_cv", ""));
                params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
                params.put("token", HuanDianApplication.sDataKeeper.get("token", ""));
                OkHttpUtils(Interface.getLogOffBody(),
                        params,
                        null,
                        new JsonRespons() {

                            @Override
                            public <T> void onSuccessCallback(int statusCode, T response) {
                                // Success and error both run the local logout, so the stored
                                // session is cleared even when the server reports an error.
                                // onFailureCallback does nothing, so in that case the user stays
                                // logged in.
                                toExitSucc();
                            }

                            @Override
                            public void onFailureCallback(int statusCode, String head) {

                            }

                            @Override
                            public void onErroCallback(int code, String message) {
                                toExitSucc();
                            }


                        });
            }

            @Override
            public void NO() {
                ToastUtils.showShort(SettingActivity.this, "系统异常，请稍后再试");
            }
        });

    }

    private void toExitSucc() {
        dismissLoading();
        HGRTool.RealNameEvent_EvenBus("RealName_Exit");
        ToastUtils.showShort(SettingActivity.this, "退出登录成功");
        // Session keys are removed one by one; any key not listed here survives logout.
        HuanDianApplication.sDataKeeper.remove("token");
        HuanDianApplication.sDataKeeper.remove("userseq");
        HuanDianApplication.sDataKeeper.remove("userinvitecv");
        HuanDianApplication.sDataKeeper.remove("realnamestring");
        HuanDianApplication.sDataKeeper.remove("userno");
        HuanDianApplication.sDataKeeper.remove("islogin");
        // Clears all stored search records along with the session.
        DbManager.getInstance().delSearchAll();
        Intent intent = new Intent();
        // Result code 2 with an empty Intent tells the calling screen that logout finished.
        setResult(2, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Request code 12 reopens the logout confirmation after the
        // login started in onClick.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 12:
                    toExitLogin();
                    break;
            }
        }
    }

    /**
     * Empty handler: NetSuccEvent posts are received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netSucc(NetSuccEvent netSuccEventBus) {

    }
}
