/*
 * Shows a paged, pull-to-refresh list of the user's undone swap-query records, with an empty-state
 * view and a year-month picker that filters the query. initGetData wires the list's layout
 * manager, adapter and refresh and load-more listeners, then fetches through doGetChangeQuery. A
 * refresh, a picked month or the fragment becoming visible resets pPage to 1 and srlMark to true.
 * A load-more raises pPage and sets srlMark false. doGetChangeQuery sends the shared fields
 * queryTime, pPage and pSize, and its callback reads srlMark to either replace or append rows in
 * list, which the adapter displays.
 */
package com.torsanix.huandian.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.torsanix.huandian.adapter.changequery.ChangeQueryUndoRvAdapter;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.changequery.ChangeQueryUndoBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.CustomHorizontalScrollView;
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

public class SwapQueryUndoFragment extends BaseFragment implements ChangeQueryUndoRvAdapter.OnItemClickListener {

    @BindView(R.id.id_srl_change_query_undo)
    SmartRefreshLayout changeQueryUndoSRl;
    @BindView(R.id.id_rv_change_query_undo)
    RecyclerView changeQueryUndoRv;
    @BindView(R.id.img_null_undo)
    LinearLayout undoNull;
    @BindView(R.id.id_rl_undo)
    RelativeLayout undoRl;
    @BindView(R.id.id_swapquery_undo)
    CustomHorizontalScrollView swapqueryUndoCv;
    private ChangeQueryUndoRvAdapter changeQueryUndoRvAdapter;
    private TimePickerView pvTime;
    /**
     * Passed to the adapter when it is created, so the callback clears and fills this same
     * instance and then notifies the adapter instead of building a new list.
     */
    private List<ChangeQueryUndoBean.CancleList> list = new ArrayList<>();
    /**
     * True means the next response replaces the rows (first page), false means it appends them
     * (load-more); it also decides how an empty total and a failure are handled.
     */
    private boolean srlMark = true;
    /**
     * One-based page number sent as pPage; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pPage = 1;
    private int pSize = 10;
    /**
     * Empty until a month is picked, then a four-digit year followed by a two-digit month, so
     * month 3 contributes "03"; it is sent as query_time on every request.
     */
    public String queryTime = "";
    /**
     * Where the picker wheels start; after a pick it holds the first day of the chosen month, so
     * reopening the picker shows the last choice.
     */
    private Calendar currDate = Calendar.getInstance();
    private SwapQueryActivity swapQueryActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_swapquery_undo;
    }

    @Override
    public void initData() throws NullPointerException {
        initGetData();
    }

    /**
     * Gives the picker access to the activity's rightTv label and undoTime; if this is never
     * called, a pick still reloads but the label is left unchanged.
     */
    public void setActivity(SwapQueryActivity swapQueryActivity) {
        this.swapQueryActivity = swapQueryActivity;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    private void initGetData() {
        // A new layout manager is set on every call, since setUserVisibleHint calls initGetData
        // again each time the fragment is shown.
        changeQueryUndoRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // The adapter is created once and then reattached, so repeated calls keep the same adapter
        // and the same backing list.
        if (changeQueryUndoRvAdapter == null) {
            changeQueryUndoRvAdapter = new ChangeQueryUndoRvAdapter(getActivity().getApplicationContext(), list, this);
        }
        changeQueryUndoRv.setAdapter(changeQueryUndoRvAdapter);

        changeQueryUndoSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
                // Closes the refresh header after one second whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(1000);
            }
        });
        changeQueryUndoSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so the listener fetches the next page; the failure
                // callbacks undo this.
                pPage++;
                srlMark = false;
                doGetChangeQuery();
                refreshlayout.finishLoadmore(1000);
            }
        });
        doGetChangeQuery();
    }

    private void doGetChangeQuery() {
        Log.e("hgr===已撤单", "123");
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "Pages");
        // Read from the application's stored values, falling back to an empty string when no user
        // sequence is saved.
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("query_time", queryTime);
        params.put("pPage", String.valueOf(pPage));
        params.put("pSize", String.valueOf(pSize));
        showLoading();
        OkHttpUtils(Interface.getSwapQueryUndoBody(), params, ChangeQueryUndoBean.class,
                new JsonRespons() {
                    @Override
                    public <T> void onSuccessCallback(int statusCode, T response) {
                        ChangeQueryUndoBean changeQueryUndoBean = (ChangeQueryUndoBean) response;
                        Log.e("hgr===已撤单", String.valueOf(response));
                        dismissLoading();
                        // On a first-page load the old rows are dropped before the new ones are
                        // added, so a refresh or new month never mixes with earlier results.
                        if (srlMark) {
                            if (list != null)
                                list.clear();
                            if (changeQueryUndoRvAdapter != null)
                                changeQueryUndoRvAdapter.notifyDataSetChanged();
                        }
                        if (response != null && changeQueryUndoBean.getTotal() != null) {
                            // Total arrives as a string and is compared with "0"; any other value,
                            // including a non-numeric one, counts as having rows.
                            if (!"0".equals(changeQueryUndoBean.getTotal())) {
                                undoNull.setVisibility(View.GONE);
                                undoRl.setVisibility(View.VISIBLE);
                                if (changeQueryUndoBean.getCancleList() != null) {
                                    list.addAll(changeQueryUndoBean.getCancleList());

                                    if (changeQueryUndoRvAdapter != null) {
                                        changeQueryUndoRvAdapter.notifyDataSetChanged();
                                    }
                                    // Re-enables load-more, since an earlier empty load-more may
                                    // have marked the list finished.
                                    changeQueryUndoSRl.setLoadmoreFinished(false);
                                }
                            } else if (srlMark) {
                                undoNull.setVisibility(View.VISIBLE);
                                undoRl.setVisibility(View.GONE);
                            } else if (!srlMark) {
                                changeQueryUndoSRl.setLoadmoreFinished(true);
                            }
                        }

                    }

                    @Override
                    public void onFailureCallback(int statusCode, String head) {
                        dismissLoading();
                        // Only a load-more rolls back, so a retry asks for the same page: if page
                        // 3 fails, pPage returns to 2 and the next load-more asks for 3 again.
                        if (!srlMark) {
                            pPage--;
                        }
                    }

                    @Override
                    public void onErroCallback(int code, String msg) {
                        dismissLoading();
                        if (!srlMark) {
                            pPage--;
                        }
                    }
                });
    }

    /**
     * 初始化滚轮
     */
    public void initTimePickerShow() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                queryTime = getTimeYear(date) + getTimeMonth(date);
                // Calendar months count from zero, so the formatted month is reduced by one: "03"
                // becomes 2, and the day is fixed to 1.
                currDate.set(Integer.valueOf(getTimeYear(date)), Integer.valueOf(getTimeMonth(date)) - 1, 1);
                // The title label and undoTime are updated only when the activity and both of
                // those fields are non-null.
                if (swapQueryActivity != null && swapQueryActivity.rightTv != null && swapQueryActivity.undoTime != null) {
                    swapQueryActivity.rightTv.setText(getTimeYear(date) + "-" + getTimeMonth(date));
                    swapQueryActivity.undoTime = getTimeYear(date) + "-" + getTimeMonth(date);
                }
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(getResources().getColor(R.color.color_959595))
                .setSubmitColor(getResources().getColor(R.color.color_primary))
                .setTitleBgColor(getResources().getColor(R.color.color_fff))
                .isCyclic(true)
                .isDialog(true)
                .setDate(currDate)
                .build();
        // In dialog mode the picker's container is stretched to full width and both it and the
        // window are anchored to the bottom of the screen.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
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
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
            }
        }
        pvTime.show();
    }

    /**
     * A new formatter is created on each call and uses the default locale; getTimeMonth below does
     * the same with a zero-padded month.
     */
    public String getTimeYear(Date date) {//获取年份
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(date);
        return format;
    }

    public String getTimeMonth(Date date) {//获取月份
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Required by the adapter's listener interface; a tap on a row does nothing here.
     */
    @Override
    public void onItemClick(int position, String comfrimOrdNo) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // An empty islogin value means no login is stored, so HomeActivity is opened instead
            // of loading data.
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                openActivity(HomeActivity.class);
            } else {
                // changeQueryUndoRv is null until views are bound, so a visibility change before
                // that skips the reload; isFastDoubleClick also throttles repeated reloads.
                if (changeQueryUndoRv != null && !isFastDoubleClick()) {
                    pPage = 1;
                    srlMark = true;
                    initGetData();
                }
            }
        }
    }
}
