/*
 * Shows the signed-in user's bound points accounts as a paged list fetched from the server, with
 * pull-to-refresh, load-more, a search filter and per-row actions. Every reload goes through
 * doGetManagerIntegral, which reads the shared fields pPage, pSize and queryField; srlMark tells
 * its callback whether to replace the list or append to it, so each caller sets pPage and srlMark
 * first. Reloads are triggered by visibility changes (setUserVisibleHint, onResume), by results of
 * activities started with numeric request codes, and by the search-clear button. Flags kept in
 * HuanDianApplication.sDataKeeper ("ifref", "ISFIRSTlog", "istip_manager", "islogin") coordinate
 * this screen with others.
 */
package com.torsanix.huandian.fragment.integral;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.IntegralDetailsWebActivity;
import com.torsanix.huandian.activity.WebActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.integral.BangdingJiFenActivity;
import com.torsanix.huandian.activity.integral.HotSearchIntegralActivity;
import com.torsanix.huandian.adapter.integral.ManagerIntegralRvAdapter;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.integral.IntegralCountBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean.PointsList;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's row-button listener, which gets a string key per action, and as the
 * View.OnClickListener passed to the tip dialog in toTip.
 */
public class ManagerIntegralFragment extends BaseFragment implements ManagerIntegralRvAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.id_noda)
    ImageView ivNoda;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.id_tv_search)
    TextView searchTv;
    @BindView(R.id.id_srl_manager_tv)
    TextView tipTv;
    @BindView(R.id.id_iv_clear)
    ImageView clearIv;
    /**
     * Set through setActivity; onResume and setUserVisibleHint read activity.currItem without a
     * null check when the user is logged out, so it must be set before the fragment becomes
     * visible.
     */
    private HomeActivity activity;

    @BindView(R.id.id_rv_integral_manager)
    RecyclerView managerIntegralRv;
    private ManagerIntegralRvAdapter managerIntegralRvAdapter;
    @BindView(R.id.id_srl_manager_integral)
    SmartRefreshLayout managerIntegralSRl;

    /**
     * The adapter is given this same list, so callbacks clear and append to it in place and then
     * notify the adapter; row positions index straight into it.
     */
    private List<PointsList> list = new ArrayList<>();
    /**
     * True means the next successful response replaces the list (page 1); false means it appends
     * (load-more). It also decides whether failures roll pPage back and whether an empty result
     * shows the placeholder or ends load-more.
     */
    private boolean srlMark = false;
    /**
     * Chooses which empty-state image is shown when a first page comes back empty.
     */
    private boolean isSearch = false;
    /**
     * One-based page number sent as pPage; after two successful load-mores from a fresh list it is
     * 3.
     */
    private int pPage = 1;
    private int pSize = 10;
    /**
     * Search text sent as query_field; it is reset to "" when the search is cleared.
     */
    private String queryField = "";
    /**
     * Last value passed to setUserVisibleHint; onResume does nothing unless it is true.
     */
    private boolean isVisibleToUser;

    public void setActivity(HomeActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manager_integral;
    }

    @Override
    public void initData() throws NullPointerException {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            //第一次登陆到该界面
            if (HuanDianApplication.sDataKeeper.get("ISFIRSTlog", "").equals("yes")) {
                // Drops any search and the placeholder and puts paging on page 1 in replace mode,
                // so the first fetch after login starts clean.
                ivNoda.setVisibility(View.GONE);
                isSearch = false;
                clearIv.setVisibility(View.GONE);
                searchTv.setText("");
                queryField = "";
                pPage = 1;
                srlMark = true;
            }
            //未登录跳转到登陆界面
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                if (activity.currItem == 1) {
                    HGRTool.JumpEvent_EvenBus(0);
                }
            } else {
                // The flags go back to page 1 only when page 1 is fetched again (the first visit
                // after login reset them above), so rows loaded so far keep their paging.
                //刷新界面
                if ("ok".equals(HuanDianApplication.sDataKeeper.get("ifref", ""))) {
                    srlMark = true;
                    pPage = 1;
                    HuanDianApplication.sDataKeeper.remove("ifref");
                    doGetManagerIntegral();
                } else if (HuanDianApplication.sDataKeeper.get("ISFIRSTlog", "").equals("yes")) {
                    doGetManagerIntegral();
                    // Set to "no" after the fetch starts, so this branch and the reset above run
                    // only until something sets the flag back to "yes".
                    HuanDianApplication.sDataKeeper.put("ISFIRSTlog", "no");
                }
            }
        }
    }

    public void initGetData() {
        initClick();
        // The anonymous manager only overrides canScrollVertically to return true.
        managerIntegralRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The adapter is created once and reused, still bound to the same list, if this method
        // runs again.
        if (managerIntegralRvAdapter == null) {
            managerIntegralRvAdapter = new ManagerIntegralRvAdapter(getActivity().getApplicationContext(), list, this);
        }
        managerIntegralRv.setAdapter(managerIntegralRvAdapter);
        managerIntegralSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pPage = 1;
                srlMark = true;
                doGetManagerIntegral();
                // The spinner is closed after a fixed 1000 ms, not when the response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        managerIntegralSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the failure callbacks decrement it
                // again because srlMark is false here.
                pPage++;
                srlMark = false;
                doGetManagerIntegral();
                refreshlayout.finishLoadmore(1000);
            }
        });
        // The initial fetch uses whatever pPage and srlMark hold; with the defaults, page 1 is
        // appended to the empty list.
        doGetManagerIntegral();
    }

    private void doGetManagerIntegral() {
        Map<String, String> params = new HashMap<String, String>();
        // An empty string is sent if no user sequence is stored.
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("query_type", "Pages");
        params.put("query_field", queryField);
        params.put("pPage", String.valueOf(pPage));
        params.put("pSize", String.valueOf(pSize));
        OkHttpUtils(Interface.getQueryUserBindPointsBody(), params, ManagerIntegralBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                //下拉刷新
                if (srlMark) {
                    // The list is cleared only on success, so a failed refresh keeps the rows
                    // already shown; a null response after clearing leaves the list empty.
                    if (list != null)
                        list.clear();
                    if (managerIntegralRvAdapter != null) {
                        managerIntegralRvAdapter.notifyDataSetChanged();
                    }
                }
                if (response != null) {
                    ManagerIntegralBean managerIntegralBean = (ManagerIntegralBean) response;
                    if (managerIntegralBean.getTip() != null) {
                        // The tip dialog opens only while "istip_manager" is "yes" and is then
                        // switched off; later responses just put the tip in tipTv, an empty tip
                        // shows the default label, and a null tip leaves tipTv unchanged.
                        if (!"".equals(managerIntegralBean.getTip()) && HuanDianApplication.sDataKeeper.get("istip_manager", "").equals("yes")) {
                            HuanDianApplication.sDataKeeper.put("istip_manager", "no");
                            toTip(managerIntegralBean.getTip());
                            tipTv.setText(managerIntegralBean.getTip());
                        } else if (!"".equals(managerIntegralBean.getTip())) {
                            tipTv.setText(managerIntegralBean.getTip());
                        } else {
                            tipTv.setText("绑定积分");
                        }
                    }
                    if (managerIntegralBean.getTotal() != null) {
                        // Total arrives as a string. A non-zero total appends the page and
                        // re-enables load-more; "0" means this page has no rows. A null total
                        // changes nothing.
                        if (!"0".equals(managerIntegralBean.getTotal())) {
                            if (managerIntegralBean.getPointsList() != null) {
                                list.addAll(managerIntegralBean.getPointsList());
                                ivNoda.setVisibility(View.GONE);
                                //刷新
                                if (managerIntegralRvAdapter != null) {
                                    managerIntegralRvAdapter.notifyDataSetChanged();
                                }
                                //上拉加载更多
                                managerIntegralSRl.setLoadmoreFinished(false);
                            }
                        } else {
                            // An empty first page shows jifenimg when browsing or nosousuo when
                            // searching. An empty later page, such as page 4 when only three
                            // exist, marks load-more finished instead.
                            if (srlMark) {
                                if (!isSearch) {
                                    ivNoda.setImageResource(R.mipmap.jifenimg);
                                    ivNoda.setVisibility(View.VISIBLE);
                                } else {
                                    ivNoda.setImageResource(R.mipmap.nosousuo);
                                    ivNoda.setVisibility(View.VISIBLE);
                                }
                            } else if (!srlMark) {
                                //加载完成
                                managerIntegralSRl.setLoadmoreFinished(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
                // Only a failed load-more undoes its pPage++, so pPage 3 drops back to 2 and the
                // next pull retries page 3; refresh failures leave pPage at 1.
                if (!srlMark) {
                    pPage--;
                }
            }

            @Override
            public void onErroCallback(int code, String message) {
                dismissLoading();
                if (!srlMark) {
                    pPage--;
                }
            }
        });
    }

    /**
     * 对话框
     */
    private void toTip(String tip) {
        // The fragment itself is the button listener, so the dialog's cancel and submit ids are
        // handled in onClick below.
        dialog = showTipDialog("提示", tip, new String[]{"看看再说", "去绑定"}, true, "tip", this);
    }

    private void initClick() {
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分明细
                Map<String, String> map = new HashMap<>();
                // The details page URL is Constants.WEB_HOST plus the pointsDetail route, passed
                // with a title and empty content as extras.
                map.put("webInfo", Constants.WEB_HOST + "/#/pointsDetail");
                map.put("webTitle", "积分明细");
                map.put("webContent", "");
                openActivity(IntegralDetailsWebActivity.class, map);
            }
        });
    }

    /**
     * 绑定积分
     */
    private void toBindIntegral() {
        // When validationToken() returns true, login opens with request code 20, and
        // onActivityResult continues to binding on RESULT_OK.
        if (HuanDianApplication.validationToken()) {
            toLogin(20);
            return;
        }
        // Request code 31: on return the list reloads if the result is OK, otherwise a jump event
        // with 1 is posted.
        openActivity(BangdingJiFenActivity.class, 31);
    }

    /**
     * 跳转搜索
     */
    private void toSer() {
        // Request code 22 returns the chosen text in the "resultstring" extra.
        openActivity(HotSearchIntegralActivity.class, 22);
    }


    /**
     * Each action first checks validationToken() and, if it returns true, starts login with its
     * own code from 16 to 19; onActivityResult has no case for these, so the action is not resumed
     * after login. Unknown keys do nothing.
     */
    @Override
    public void onItemClick(int position, String key) {
        switch (key) {
            case "get":
                if (HuanDianApplication.validationToken()) {
                    toLogin(19);
                    return;
                }
                toGet(position);
                break;
            case "out":
                if (HuanDianApplication.validationToken()) {
                    toLogin(16);
                    return;
                }
                toOut(position);
                break;
            case "in":
                if (HuanDianApplication.validationToken()) {
                    toLogin(17);
                    return;
                }
                toIn(position);
                break;
            case "count":
                if (HuanDianApplication.validationToken()) {
                    toLogin(18);
                    return;
                }
                toQueryPointTotal(list.get(position).getChildIdPoint(), position);
                break;
        }
    }

    /**
     * consumegetpointsway picks the target: "1" opens the row's H5 page with request code 32, so
     * returning reloads the list; "2" launches an app by package name; "3" and "4" open the first
     * mini-program. Null or any other value does nothing.
     */
    private void toGet(int position) {
        PointsList model = list.get(position);
        if (list.get(position).getConsumegetpointsway() != null) {
            //跳转H5
            if ("1".equals(list.get(position).getConsumegetpointsway())) {
                Map<String, String> map = new HashMap<>();
                map.put("webInfo", list.get(position).getConsumegetpointsh5());
                map.put("webTitle", list.get(position).getPointName());
                openActivity(WebActivity.class, map, 32);
            }
            //跳转APP
            else if ("2".equals(list.get(position).getConsumegetpointsway())) {
                openAPPWithPackageName(list.get(position).getConsumegetpointsappandriod());
            }
            //跳转小程序一
            else if ("3".equals(list.get(position).getConsumegetpointsway())) {
                if (model.getOneminiprogram()!= null){
                    HGRTool.toWXapplet(getActivity(), list.get(position).getOneminiprogram(), model.getOneminiprogrampath());
                }
            }
            //跳转小程序二
            else if ("4".equals(list.get(position).getConsumegetpointsway())) {
                if (model.getOneminiprogram() != null) {
                    if (model.getTwominiprogram()!= null){
                        //合作方小程序二
                        String thirdId = "?third_id=" + model.getTwominiprogram();
                        //合作方小程序二
                        String thirdLogo = "&third_logo=" + model.getTwominiprogramlogo();
                        //合作方小程序二
                        String thirdName = "&third_name=" + model.getTwominiprogramname();
                        //合作方小程序二
                        String thirdPath = "&third_path=" + model.getTwominiprogrampath();
                        String path = model.getOneminiprogrampath() + thirdId + thirdLogo + thirdName + thirdPath;
                        HGRTool.toWXapplet(getActivity(), model.getOneminiprogram(), path);
                    }
                }
            }
        }
    }

    private void toIn(int position) {
        // toIn sends an empty PointsList first and the row second, and toOut sends them the other
        // way round; both then post the same jump event with 0.
        HGRTool.ManagerIntegralToChange_EventBus("toIn", new PointsList(), list.get(position));
        HGRTool.JumpEvent_EvenBus(0);
    }

    private void toOut(int position) {
        HGRTool.ManagerIntegralToChange_EventBus("toOut", list.get(position), new PointsList());
        HGRTool.JumpEvent_EvenBus(0);
    }

    /**
     * Fetches the live totals for one row and writes them back into that row, even if the list
     * changed meanwhile. Fields the response leaves null keep their old values.
     */
    private void toQueryPointTotal(String childId, int position) {
        // The row object is captured now, so the response updates that object even if a reload
        // replaced the list meanwhile; then the list is redrawn.
        final PointsList row = list.get(position);
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("child_id", childId);
        OkHttpUtils(Interface.getQueryPointTotalBody(), params, IntegralCountBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                if (response != null) {
                    IntegralCountBean integralCountBean = (IntegralCountBean) response;
                    if (integralCountBean.getPointTotal() != null) {
                        row.setPointTotal(integralCountBean.getPointTotal());
                    }
                    if (integralCountBean.getMaxTotal() != null) {
                        row.setMaxTotal(integralCountBean.getMaxTotal());
                    }
                    managerIntegralRvAdapter.notifyDataSetChanged();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is tested first and the request code second, so the same request code
        // can lead to different actions.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    //登陆跳转绑定积分
                    case 20:
                        openActivity(BangdingJiFenActivity.class, 31);
                        break;
                    //登陆跳转搜索
                    case 21:
                        toSer();
                        break;
                    //跳转搜索
                    case 22:
                        // Assumes data and its extras are present on RESULT_OK; it switches to
                        // search mode and reloads page 1 filtered by the returned text.
                        clearIv.setVisibility(View.VISIBLE);
                        searchTv.setText(data.getExtras().getString("resultstring"));
                        queryField = data.getExtras().getString("resultstring");
                        pPage = 1;
                        srlMark = true;
                        isSearch = true;
                        doGetManagerIntegral();
                        break;
                    //绑定积分
                    case 31:
                        pPage = 1;
                        srlMark = true;
                        doGetManagerIntegral();
                        break;
                    //跳转到积分查询
                    case 32:
                        pPage = 1;
                        srlMark = true;
                        doGetManagerIntegral();
                        break;
                }
                break;
            default:
                // For any result other than OK, code 31 posts a jump event with 1, and code 32
                // reloads anyway; together with the OK case, every return from the H5 page
                // refreshes the list.
                if (31 == requestCode) {
                    //跳转到积分查询
                    HGRTool.JumpEvent_EvenBus(1);
                } else if (32 == requestCode) {
                    //刷新积分列表
                    pPage = 1;
                    srlMark = true;
                    doGetManagerIntegral();
                }
                break;
        }
    }

    @OnClick(R.id.id_iv_clear)
    void clearText() {
        // Ends search mode and reloads page 1 with no filter.
        ivNoda.setVisibility(View.GONE);
        isSearch = false;
        clearIv.setVisibility(View.GONE);
        searchTv.setText("");
        queryField = "";
        pPage = 1;
        srlMark = true;
        doGetManagerIntegral();
    }

    @Override
    public void onClick(View v) {
        // Both dialog buttons set "ifdialogstring" to "OK"; submit also starts binding. The dialog
        // is dismissed for any id.
        switch (v.getId()) {
            //取消
            case R.id.id_tv_exit_cancel:
                HuanDianApplication.sDataKeeper.put("ifdialogstring", "OK");
                break;
            //绑定
            case R.id.id_tv_exit_submit:
                HuanDianApplication.sDataKeeper.put("ifdialogstring", "OK");
                toBindIntegral();
                break;
        }
        dismissDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onResume, which may run after this call.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                if (activity.currItem == 1) {
                    HGRTool.JumpEvent_EvenBus(0);
                }
            } else {
                try {
                    // Paging is reset to page 1 in replace mode on every visible call, whether or
                    // not "ifref" then triggers a fetch; any exception in this block is swallowed.
                    srlMark = true;
                    pPage = 1;
                    if ("ok".equals(HuanDianApplication.sDataKeeper.get("ifref", ""))) {
                        HuanDianApplication.sDataKeeper.remove("ifref");
                        doGetManagerIntegral();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @OnClick({R.id.id_ly_manager_integral, R.id.id_srl_manager_bangdi})
    public void onViewClicked(View view) {
        // The search row needs login first, and code 21 reopens the search after a successful
        // login; the bind button relies on the check inside toBindIntegral.
        switch (view.getId()) {
            case R.id.id_ly_manager_integral:
                if (HuanDianApplication.validationToken()) {
                    toLogin(21);
                    return;
                }
                toSer();
                break;
            case R.id.id_srl_manager_bangdi:
                toBindIntegral();
                break;
        }
    }
}
