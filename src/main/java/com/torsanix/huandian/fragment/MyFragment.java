/*
 * Shows the user's account page and routes taps on its rows to other screens. The row actions
 * first call HuanDianApplication.validationToken(); when that returns true they start login with a
 * row-specific request code, and onActivityResult repeats the same action when login comes back
 * with RESULT_OK. setUserVisibleHint records whether the page is shown, and onResume uses that
 * flag to refresh the real-name badge, the user number and the level-2 authority query that shows
 * or hides the shop row. Shared state comes from HuanDianApplication.sDataKeeper keys such as
 * islogin, userno, realnamestring, userseq, myaddress and barter_orders.
 */
package com.torsanix.huandian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.AuthentiactionActivity;
import com.torsanix.huandian.activity.InviteFriendsActivity;
import com.torsanix.huandian.activity.MyYinZiActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.mine.AddressWebViewActivity;
import com.torsanix.huandian.activity.mine.AuthentiactionTwoActivity;
import com.torsanix.huandian.activity.mine.BarterOrdersWebActivity;
import com.torsanix.huandian.activity.mine.SettingActivity;
import com.torsanix.huandian.activity.mine.WebMarketActivity;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.home.QueryUserLevelTwoAuthority;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_userid)
    TextView userIdTv;
    @BindView(R.id.tv_my_invest_real_name)
    ImageView realNameIv;
    @BindView(R.id.tv_my_invest_number)
    ImageView tvMyInvestNumber;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_my_yinz)
    TextView tvMyYinz;
    @BindView(R.id.iv_my_yinz)
    ImageView ivMyYinz;
    @BindView(R.id.rlayout_my_yinz)
    RelativeLayout rlayoutMyYinz;
    @BindView(R.id.tv_my_renz)
    TextView tvMyRenz;
    @BindView(R.id.iv_my_renz)
    ImageView ivMyRenz;
    @BindView(R.id.rlayout_my_renz)
    RelativeLayout rlayoutMyRenz;
    @BindView(R.id.tv_my_shangc)
    TextView tvMyShangc;
    @BindView(R.id.iv_my_shangc)
    ImageView ivMyShangc;
    @BindView(R.id.rlayout_my_shangc)
    RelativeLayout rlayoutMyShangc;
    @BindView(R.id.tv_my_yaoqing)
    TextView tvMyYaoqing;
    @BindView(R.id.iv_my_yaoqing)
    ImageView ivMyYaoqing;
    @BindView(R.id.rlayout_my_yaoqing)
    RelativeLayout rlayoutMyYaoqing;
    @BindView(R.id.tv_my_corder)
    TextView tvMyCorder;
    @BindView(R.id.iv_my_corder)
    ImageView ivMyCorder;
    @BindView(R.id.rlayout_my_corder)
    RelativeLayout rlayoutMyCorder;
    @BindView(R.id.tv_my_jif)
    TextView tvMyJif;
    @BindView(R.id.iv_my_jif)
    ImageView ivMyJif;
    @BindView(R.id.rlayout_my_jif)
    RelativeLayout rlayoutMyJif;
    @BindView(R.id.tv_my_addr)
    TextView tvMyAddr;
    @BindView(R.id.iv_my_addr)
    ImageView ivMyAddr;
    @BindView(R.id.rlayout_my_addr)
    RelativeLayout rlayoutMyAddr;
    /**
     * Only reached through setActivity; onResume reads its currItem when the user is logged out,
     * so it must be set before the page can resume in that state.
     */
    private HomeActivity activity;
    /**
     * Shown when the user is not real-named and hidden once realnamestring is YES, as decided in
     * toRefreshRealName.
     */
    @BindView(R.id.id_iv_hd)
    public ImageView hdIv;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * With no stored userno the label is set to an empty string, not left with its layout text.
     */
    @Override
    public void initData() throws NullPointerException{
        initSet();
        toRefreshRealName();
        userIdTv.setText(HuanDianApplication.sDataKeeper.get("userno", ""));
    }

    public void setActivity(HomeActivity activity){
        this.activity = activity;
    }

    /**
     * Does nothing until setUserVisibleHint has marked the page visible. An empty islogin value
     * counts as logged out, and event 0 is posted only when the host's current item is 3.
     * Otherwise it redoes the refresh that setUserVisibleHint starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isVisibleToUser) {
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                if(activity.currItem == 3){
                    HGRTool.JumpEvent_EvenBus(0);
                }
            } else {
                toRefreshRealName();
                userIdTv.setText(HuanDianApplication.sDataKeeper.get("userno", ""));
                getQueryUserLevel2Authority();
            }
        }
    }

    /**
     * The null guard covers calls that arrive when the views are not bound; in that case
     * HomeActivity.setPoint is skipped too. Only the exact string YES counts as verified, so a
     * missing key shows the unverified badge.
     */
    public void toRefreshRealName(){
        if(realNameIv != null && hdIv != null) {
            if ("YES".equals(HuanDianApplication.sDataKeeper.get("realnamestring", ""))) {
                Glide.with(getActivity().getApplicationContext()).load(R.mipmap.yishiming).into(realNameIv);
                hdIv.setVisibility(View.GONE);
            } else {
                Glide.with(getActivity().getApplicationContext()).load(R.mipmap.weishiming).into(realNameIv);
                hdIv.setVisibility(View.VISIBLE);
            }
            HomeActivity.setPoint();
        }
    }

    /**
     * A logged-out tap starts login with code 11, whose success case opens settings; a logged-in
     * tap opens settings directly with code 29, so either way settings runs under code 29.
     */
    private void initSet() {
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HuanDianApplication.validationToken()) {
                    toLogin(11);
                } else {
                    openActivity(SettingActivity.class, 29);
                }
            }
        });

    }


    /**
     * Dispatch is by view id only; each target method repeats the login check itself, so a row
     * can't be opened while logged out.
     */
    @OnClick({R.id.rlayout_my_renz, R.id.rlayout_my_shangc, R.id.rlayout_my_yinz, R.id.rlayout_my_yaoqing, R.id.rlayout_my_corder, R.id.rlayout_my_addr,
            R.id.rlayout_my_jif})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_my_renz:
                toRealName();
                break;
            case R.id.rlayout_my_shangc:
               toShoping();
                break;
            case R.id.rlayout_my_yinz:
                toYinz();
                break;
            case R.id.rlayout_my_yaoqing:
                toYaoqing();
                break;
            case R.id.rlayout_my_corder:
                toCorder();
                break;
            case R.id.rlayout_my_addr:
                toAdress();
                break;
        }
    }

    /**
     * Built once when the fragment is created from Constants.WEB_HOST plus a hash route, and
     * reused by toShoping and by result case 36 so both open the same page.
     */
    String shopping_url = Constants.WEB_HOST+"/#/TradingMarket";

    private void toShoping(){
        if (HuanDianApplication.validationToken()) {
            // 未登录
            toLogin(36);
        } else {
            // The webInfo and webTitle pair is the same shape that the order and address pages
            // receive, carrying the page address and its title.
            Map<String, String> map = new HashMap<>();
            map.put("webInfo", shopping_url);
            map.put("webTitle", "流通市场");
            openActivity(WebMarketActivity.class,map);
        }
    }

    /**
     * 实名认证
     */
    private void toRealName(){
        if (HuanDianApplication.validationToken()) {
            // 未登录
            toLogin(9);
        } else {
           toRealNameChoose();
        }
    }

    /**
     * Reached both from a tap and from result case 9 after login. The unverified screen opens with
     * code 10, so its result lands in case 10 on success or in the cancelled branch otherwise.
     */
    private void toRealNameChoose(){
        if ("YES".equals(HuanDianApplication.sDataKeeper.get("realnamestring", ""))) {
            //已实名认证
            openActivity(AuthentiactionTwoActivity.class);
        } else {
            //未实名认证
            openActivity(AuthentiactionActivity.class, 10);
        }
    }

    /**
     * 我的银子
     */
    private void toYinz(){
        if (HuanDianApplication.validationToken()) {
            // 未登录
            toLogin(15);
        } else {
            openActivity(MyYinZiActivity.class);
        }
    }

    /**
     * 邀请好友
     */
    private void toYaoqing(){
        if (HuanDianApplication.validationToken()) {
            //未登录
            toLogin(4);
        } else {
            openActivity(InviteFriendsActivity.class);
        }
    }

    /**
     * 换物订单
     */
    private void toCorder(){
        if (HuanDianApplication.validationToken()) {
            //未登录
            toLogin(8);
        } else {
            Map<String, String> map = new HashMap<>();
            // The order page address comes from storage at tap time; if barter_orders was never
            // stored, an empty string is passed.
            map.put("webInfo", HuanDianApplication.sDataKeeper.get("barter_orders", ""));
            map.put("webTitle", "换物订单");
            openActivity(BarterOrdersWebActivity.class,map);
        }
    }

    /**
     * 地址
     */
    private void toAdress(){
        if (HuanDianApplication.validationToken()) {
            //未登录
            toLogin(13);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("webInfo", HuanDianApplication.sDataKeeper.get("myaddress", ""));
            map.put("webTitle", "地址");
            openActivity(AddressWebViewActivity.class,map);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK resumes the action that required login, keyed by the code passed to toLogin.
        // Code 10 instead comes from the real-name screen itself.
        if (Activity.RESULT_OK == resultCode) {
            // One map variable is shared by the cases that open web pages; each such case builds a
            // fresh map before using it.
            Map<String, String> map = null;
            switch (requestCode) {
                case 9: //实名认证
                    toRealNameChoose();
                    break;
                case 36: //流通市场
                    map = new HashMap<>();
                    map.put("webInfo", shopping_url);
                    map.put("webTitle", "流通市场");
                    openActivity(WebMarketActivity.class,map);
                    break;
                case 10: //实名认证
                    toRefreshRealName();
                    break;
                // Settings reopens under code 29 rather than 11, so a later cancel from it reaches
                // the RESULT_CANCELED branch below.
                case 11: //设置
                    openActivity(SettingActivity.class, 29);
                    break;
                case 15: //我的银子
                    openActivity(MyYinZiActivity.class);
                    break;
                // Example: tapping the address row while logged out calls toLogin(13); when login
                // returns RESULT_OK, this case rebuilds the same map from myaddress and opens
                // AddressWebViewActivity, as a logged-in tap would have.
                case 13: //地址
                    map = new HashMap<>();
                    map.put("webInfo", HuanDianApplication.sDataKeeper.get("myaddress", ""));
                    map.put("webTitle", "地址");
                    openActivity(AddressWebViewActivity.class,map);
                    break;
                case 8: //换物订单
                    map = new HashMap<>();
                    map.put("webInfo", HuanDianApplication.sDataKeeper.get("barter_orders", ""));
                    map.put("webTitle", "换物订单");
                    openActivity(BarterOrdersWebActivity.class,map);
                    break;
                case 4: //邀请好友
                    openActivity(InviteFriendsActivity.class);
                    break;

            }
        }else if(resultCode == Activity.RESULT_CANCELED){
            // A cancelled result: leaving real-name (10) or settings (29) without confirming
            // posts event 3. Other codes are ignored.
            if (10 == requestCode) {
                HGRTool.JumpEvent_EvenBus(3);
            }else if(29==requestCode){
                HGRTool.JumpEvent_EvenBus(3);
            }
        }else if(2 == resultCode){
            HGRTool.JumpEvent_EvenBus(0);
            HGRTool.ManagerIntegralToChange_EventBus("exit",
                    new ManagerIntegralBean.PointsList(),
                    new ManagerIntegralBean.PointsList());
        }
    }

    /**
     * The user_seq parameter is read from storage and falls back to an empty string, so the
     * request is still sent when userseq was never stored.
     */
    private void getQueryUserLevel2Authority() {
        if (HuanDianApplication.sDataKeeper.get("userseq", "") != null) {
            //检查用户权限
            Map<String, String> params = new HashMap<>();
            params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
            OkHttpUtils(Interface.getQueryUserLevel2Authority(), params, QueryUserLevelTwoAuthority.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    QueryUserLevelTwoAuthority queryUserLevelTwoAuthority = (QueryUserLevelTwoAuthority) response;
                    // Only an exact Y shows the shop row; any other value, a failed request or an
                    // error hides it, so the row stays hidden unless the server grants the
                    // authority.
                    if (queryUserLevelTwoAuthority.getLevel2Authority().equals("Y")) {
                        rlayoutMyShangc.setVisibility(View.VISIBLE);
                    } else {
                        rlayoutMyShangc.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    rlayoutMyShangc.setVisibility(View.GONE);
                }

                @Override
                public void onErroCallback(int code, String message) {
                    rlayoutMyShangc.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Starts false, so onResume skips all refresh work until setUserVisibleHint reports the page
     * as shown.
     */
    boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUserFragment) {
        super.setUserVisibleHint(isVisibleToUserFragment);
        isVisibleToUser = isVisibleToUserFragment;
        //相当于Fragment的onResume
        // Before the page's view exists there is nothing to fill; onResume does this work once it
        // does, since isVisibleToUser is already set.
        if (isVisibleToUserFragment && userIdTv != null) {
            //获取用户权限
            getQueryUserLevel2Authority();
            // The authority query above runs whatever the login state, but the user number is
            // written only when islogin is non-empty.
            if(!"".equals(HuanDianApplication.sDataKeeper.get("islogin", "")))
                userIdTv.setText(HuanDianApplication.sDataKeeper.get("userno", ""));

        }
    }
}
