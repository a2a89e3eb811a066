/*
 * Shows a paged list of the user's completed exchange records, optionally filtered to one month.
 * initGetData binds the RecyclerView adapter to the shared list and registers refresh and
 * load-more listeners. doGetChangeQuery then posts user_seq, query_time, pPage and pSize and
 * merges the reply into that list. The fields pPage and srlMark carry state between a request and
 * its callbacks. Refresh and month selection reset them to page 1 with the list replaced, while
 * load-more advances the page and appends. initTimePickerShow lets the user pick a year and month,
 * stores it in queryTime and reloads from page 1.
 */
package com.torsanix.huandian.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.SwapQueryActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.adapter.changequery.ChangeQueryOverRvAdapter;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.changequery.ChangeQueryOverBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.wheelview.builder.TimePickerBuilder;
import com.torsanix.huandian.view.wheelview.listener.OnTimeSelectListener;
import com.torsanix.huandian.view.wheelview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换查询-已完成
 **/

public class SwapQueryOverFragment extends BaseFragment implements ChangeQueryOverRvAdapter.OnItemClickListener {
    @BindView(R.id.id_srl_change_query_over)
    SmartRefreshLayout changeQueryOverSRl;
    @BindView(R.id.id_rv_change_query_over)
    RecyclerView changeQueryOverRv;
    @BindView(R.id.img_null_over)
    LinearLayout OverNull;
    private List<ChangeQueryOverBean.DealList> list = new ArrayList<>();//已完成
    @BindView(R.id.id_rl_over)
    RelativeLayout overRl;
    private ChangeQueryOverRvAdapter changeQueryOverRvAdapter;
    /**
     * When true, the next successful reply replaces the list (refresh, month change, tab shown);
     * when false it is appended (load-more). It is set before each doGetChangeQuery call and read
     * in that call's callbacks.
     */
    private boolean srlMark = true;
    private int pPage = 1;//页码数，默认1
    private int pSize = 10;//每页记录数
    private SwapQueryActivity swapQueryActivity;
    /**
     * Empty until a month is picked, so the first requests send an empty query_time. After a pick
     * it holds the four-digit year followed by the two-digit month, for example month 3 gives the
     * year digits then "03".
     */
    public String queryTime = "";
    private TimePickerView pvTime;
    /**
     * Starts at the current time; after each pick it holds that month's first day and is passed to
     * setDate, so the picker reopens on the last chosen month.
     */
    private Calendar currDate = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_swqpquery_over;
    }

    @Override
    public void initData() throws NullPointerException {
        initGetData();
    }

    public void setActivity(SwapQueryActivity swapQueryActivity) {
        this.swapQueryActivity = swapQueryActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //首页获取首次数据
    private void initGetData() {
        // A new layout manager is installed on every initGetData call, which setUserVisibleHint
        // repeats each time the tab is shown.
        changeQueryOverRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The adapter is created once and keeps referencing the same list instance; replies mutate
        // that list in place and notify, so the list field must never be reassigned.
        if (changeQueryOverRvAdapter == null)
            changeQueryOverRvAdapter = new ChangeQueryOverRvAdapter(getActivity().getApplicationContext(), list, this);
        changeQueryOverRv.setAdapter(changeQueryOverRvAdapter);
        changeQueryOverSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
                // The refresh indicator is finished after a fixed 1000 ms delay, independent of
                // when the request actually returns.
                refreshlayout.finishRefresh(1000);
            }
        });

        changeQueryOverSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the failure and error callbacks
                // subtract it again so the next load-more asks for the same page.
                pPage++;
                srlMark = false;
                doGetChangeQuery();
                refreshlayout.finishLoadmore(1000);
            }
        });
        // This first load uses whatever pPage and srlMark hold; setUserVisibleHint resets them to
        // page 1 and replace before calling initGetData.
        doGetChangeQuery();
    }

    //请求数据源
    private void doGetChangeQuery() {
        // Every path through the three callbacks below calls dismissLoading to pair with this.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "Pages");
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("query_time", queryTime);
        params.put("pPage", String.valueOf(pPage));
        params.put("pSize", String.valueOf(pSize));
        OkHttpUtils(Interface.getSwapQueryOverBody(), params, ChangeQueryOverBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                ChangeQueryOverBean changeQueryOverBean = (ChangeQueryOverBean) response;
                dismissLoading();
                // On a replacing load the list is cleared and the adapter notified before the
                // reply is inspected, so a reply with a null total still leaves an empty list.
                if (srlMark) {
                    if (list != null) {
                        list.clear();
                    }
                    if (changeQueryOverRvAdapter != null) {
                        changeQueryOverRvAdapter.notifyDataSetChanged();
                    }
                }

                if (response != null) {
                    if (changeQueryOverBean.getTotal() != null) {
                        // The total arrives as a string and "0" means no records. Any other value
                        // shows the list container, hides the empty placeholder and appends the
                        // page.
                        if (!"0".equals(changeQueryOverBean.getTotal())) {
                            OverNull.setVisibility(View.GONE);
                            overRl.setVisibility(View.VISIBLE);

                            if (changeQueryOverBean.getDealList() != null) {
                                list.addAll(changeQueryOverBean.getDealList());
                                if (changeQueryOverRvAdapter != null) {
                                    changeQueryOverRvAdapter.notifyDataSetChanged();
                                }
                                // Re-enables load-more in case an earlier empty page had marked it
                                // finished.
                                changeQueryOverSRl.setLoadmoreFinished(false);
                            }
                        } else {
                            // A zero total on a page-1 load shows the empty placeholder. On a
                            // load-more it means there are no further pages, so load-more is
                            // switched off.
                            if (srlMark) {
                                OverNull.setVisibility(View.VISIBLE);
                                overRl.setVisibility(View.GONE);
                            } else if (!srlMark) {
                                changeQueryOverSRl.setLoadmoreFinished(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String str) {
                dismissLoading();
                // Only load-more advanced pPage, so only it is rolled back. For example, if a
                // request for page 3 fails, pPage returns to 2 and the next pull asks for 3 again.
                if (!srlMark) {
                    pPage--;
                }
            }

            @Override
            public void onErroCallback(int code, String str) {
                dismissLoading();
                if (!srlMark) {
                    pPage--;
                }
            }
        });
    }

    public void initTimePickerShow() {
        // The setType flags show only the year and month wheels, so the selected Date carries just
        // a year and month.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The query value joins yyyy and MM without a separator, while the activity's
                // label and overTime get them joined by "-".
                queryTime = getTimeYear(date) + getTimeMonth(date);
                // Calendar months are zero-based, so the two-digit month string minus 1 is used;
                // the day is pinned to 1.
                currDate.set(Integer.valueOf(getTimeYear(date)), Integer.valueOf(getTimeMonth(date)) - 1, 1);

                // The activity's label is updated only after setActivity has been called and both
                // rightTv and overTime are non-null; otherwise only this fragment's query changes.
                if (null != swapQueryActivity && null != swapQueryActivity.rightTv && null != swapQueryActivity.overTime) {
                    swapQueryActivity.rightTv.setText(getTimeYear(date) + "-" + getTimeMonth(date));
                    swapQueryActivity.overTime = getTimeYear(date) + "-" + getTimeMonth(date);
                }
                // A new month restarts paging at page 1 and replaces the list.
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否
                .setCancelColor(getResources().getColor(R.color.color_959595))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_primary))//确定按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_fff))//标题背景颜色
                .isCyclic(true)//是否循环滚动
                .isDialog(true)//是否显示为对话框样式
                .setDate(currDate)//默认选中上次选择的月份
                .build();

        // The layout and window adjustments apply only when the builder produced a dialog, which
        // isDialog(true) requests.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker container is stretched to full width with zero side margins and bottom
            // gravity, so together with the window gravity it shows as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }


    /**
     * A new SimpleDateFormat is built on each call, using the default locale and time zone, and
     * returns the four-digit year.
     */
    public String getTimeYear(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(date);
    }

    /**
     * Returns the month zero-padded to two digits, "01" to "12", which onTimeSelect parses back to
     * an int.
     */
    public String getTimeMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(date);
    }


    /**
     * Item clicks on completed records are ignored.
     */
    @Override
    public void onItemClick(int position, String str) {
    }

    //处理fragment的懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // An islogin value that is missing (default "") or empty is treated as logged out and
            // sends the user to HomeActivity without loading.
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                //首页
                openActivity(HomeActivity.class);
            } else {
                // changeQueryOverRv is null until the views are bound, so a visibility hint that
                // arrives early skips the reload. The reload keeps queryTime, so the chosen month
                // filter survives.
                if (changeQueryOverRv != null && !isFastDoubleClick()) {
                    pPage = 1;
                    srlMark = true;
                    initGetData();
                }
            }
        }
    }
}
