/*
 * Shows the logged-in user's real-name verification details, with the name and ID number masked.
 * On each resume, a missing login finishes the screen. Otherwise queryInfo either asks for login
 * (request 14) or fetches the details. A successful return from login triggers the fetch through
 * onActivityResult. A NetSuccEvent with message "AuthentiactionTwoActivity" repeats the same
 * check.
 */
package com.torsanix.huandian.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.my.RealNameMsgBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证信息Activity
 */
public class AuthentiactionTwoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.id_tv_authentiaction_info_name)
    TextView nameTv;
    @BindView(R.id.id_tv_authentiaction_info_type)
    TextView typeTv;
    @BindView(R.id.id_tv_authentiaction_info_num)
    TextView numTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentiaction_info;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored islogin value equal to the default "" is treated as logged out, and the screen
        // closes.
        if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
            finish();
        } else {
            queryInfo();
        }
    }

    private void queryInfo() {
        // When validationToken returns true, login is opened with request code 14 instead of
        // querying.
        if (HuanDianApplication.validationToken()){
            toLogin(14);
        }else{
            toQueryInfo();
        }
    }

    /**
     * 查询信息
     */
    private void toQueryInfo() {
        Map<String, String> params = new HashMap<>();
        // Falls back to "" when no userseq is stored.
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        showLoading();
        OkHttpUtils(Interface.getGetRealNameMsgBody(), params, RealNameMsgBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int status, T object) {
                dismissLoading();
                if (object != null) {
                    RealNameMsgBean realNameMsgBean = (RealNameMsgBean) object;
                    if (realNameMsgBean.getUserName() != null) {
                        // The name is masked from index 0 and the ID number from index 1, both up
                        // to length−1. Each field is set only when present, so missing values keep
                        // the layout's text.
                        nameTv.setText(SysUtil.getStarString(realNameMsgBean.getUserName(), 0, realNameMsgBean.getUserName().length() - 1));
                    }
                    if (realNameMsgBean.getCardType() != null){
                        typeTv.setText(realNameMsgBean.getCardType());
                    }
                    if (realNameMsgBean.getUserIdCardNo()!= null) {
                        numTv.setText(SysUtil.getStarString(realNameMsgBean.getUserIdCardNo(), 1, realNameMsgBean.getUserIdCardNo().length() - 1));
                    }
                }
            }

            @Override
            public void onFailureCallback(int errCode, String msg) {
                // Both failure paths only hide the loader, and the fields stay as they were.
                dismissLoading();
            }

            @Override
            public void onErroCallback(int errNo, String msg) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 14 queries here. Android calls this before onResume, which
        // runs queryInfo again as well.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 14:
                    toQueryInfo();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initEvent() {
        registerEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realName(NetSuccEvent netSuccEvent) {
        // Events carrying other screens' messages are ignored.
        if ("AuthentiactionTwoActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===","AuthentiactionTwo");
            queryInfo();
        }
    }
}
