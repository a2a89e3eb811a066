/*
 * Shows a paged list of the user's pending exchange orders and lets the user cancel one.
 * initGetData binds the adapter to the shared list and registers refresh and load-more listeners.
 * doGetChangeQuery posts user_seq, pPage and pSize, and srlMark decides whether a reply replaces
 * or extends the list. Tapping an item records its position and opens a confirmation dialog whose
 * buttons come back to onClick. Confirming makes toCancellations post the cancel request for that
 * order and reload page 1.
 */
package com.torsanix.huandian.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.adapter.changequery.ChangeQueryTodealRvAdapter;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.changequery.CancellationsBean;
import com.torsanix.huandian.bean.changequery.ChangeQueryTodealBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兑换查询-待成交
 **/

public class SwapQueryTodealFragment extends BaseFragment implements ChangeQueryTodealRvAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.id_srl_change_query_todeal)
    SmartRefreshLayout changeQueryTodealSRl;
    @BindView(R.id.id_rv_change_query_todeal)
    RecyclerView changeQueryTodealRv;
    @BindView(R.id.img_null_todeal)
    LinearLayout todealNull;
    private List<ChangeQueryTodealBean.UnDealList> list = new ArrayList<>();//待成交
    @BindView(R.id.id_rl_detail)
    RelativeLayout todealRl;

    private ChangeQueryTodealRvAdapter changeQueryTodealRvAdapter;
    private boolean srlMark = true;
    private int pPage = 1;//页码数，默认1
    private int pSize = 10;//每页记录数
    /**
     * The index of the item whose cancel dialog was opened last. It is set in onItemClick and read
     * by toCancellations, and holds 9999 until an item is clicked.
     */
    private int currDelPosition = 9999;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_swapquery_todeal;
    }

    @Override
    public void initData() throws NullPointerException {
        initGetData();
    }

    /**
     * Public entry point that reloads from page 1 and replaces the list; setUserVisibleHint uses
     * it on every tab show.
     */
    public void RefData() {
        srlMark = true;
        pPage = 1;
        initGetData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //首页获取首次数据
    private void initGetData() {
        // Rebuilt on each initGetData call, so each RefData also reinstalls the layout manager and
        // listeners.
        changeQueryTodealRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Created once so it stays bound to the same list instance that the callbacks clear and
        // fill.
        if (changeQueryTodealRvAdapter == null)
            changeQueryTodealRvAdapter = new ChangeQueryTodealRvAdapter(getActivity().getApplicationContext(), list, this);
        changeQueryTodealRv.setAdapter(changeQueryTodealRvAdapter);
        changeQueryTodealSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
                refreshlayout.finishRefresh(1000);
            }
        });

        changeQueryTodealSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back by the failure
                // callbacks.
                pPage++;
                srlMark = false;
                doGetChangeQuery();
                refreshlayout.finishLoadmore(1000);
            }
        });
        doGetChangeQuery();
    }

    //请求数据源
    private void doGetChangeQuery() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "Pages");
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        // This request has no query_time filter, so it always covers every pending order.
        params.put("pPage", String.valueOf(pPage));
        params.put("pSize", String.valueOf(pSize));
        OkHttpUtils(Interface.getSwapQueryTodealBody(), params, ChangeQueryTodealBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                ChangeQueryTodealBean changeQueryTodealBean = (ChangeQueryTodealBean) response;
                dismissLoading();
                // A replacing load empties the list before the reply is checked, so even a reply
                // with a null total clears old rows.
                if (srlMark) {
                    if (list != null) {
                        list.clear();
                    }
                    if (changeQueryTodealRvAdapter != null) {
                        changeQueryTodealRvAdapter.notifyDataSetChanged();
                    }
                }

                if (response != null) {
                    if (changeQueryTodealBean.getTotal() != null) {
                        // A non-zero total string shows the list, appends the page and re-enables
                        // load-more.
                        if (!"0".equals(changeQueryTodealBean.getTotal())) {
                            todealNull.setVisibility(View.GONE);
                            todealRl.setVisibility(View.VISIBLE);

                            if (changeQueryTodealBean.getUnDealList() != null) {
                                list.addAll(changeQueryTodealBean.getUnDealList());
                                if (changeQueryTodealRvAdapter != null) {
                                    changeQueryTodealRvAdapter.notifyDataSetChanged();
                                }
                                changeQueryTodealSRl.setLoadmoreFinished(false);
                            }
                        } else {
                            // A zero total on page 1 shows the empty placeholder; on load-more it
                            // switches load-more off.
                            if (srlMark) {
                                todealNull.setVisibility(View.VISIBLE);
                                todealRl.setVisibility(View.GONE);
                            } else if (!srlMark) {
                                changeQueryTodealSRl.setLoadmoreFinished(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String str) {
                dismissLoading();
                // For example, a failed request for page 2 resets pPage to 1, so the next pull
                // retries page 2.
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

    /**
     * ---------------------------弹框区域--------------------------------
     *
     **/

    @Override
    public void onItemClick(int position) {
        // The position is kept so that the confirm button, handled later in onClick, knows which
        // order to cancel. The dialog is built with this fragment as its click listener.
        currDelPosition = position;
        dialog = showCancellationsDialog("撤单", list.get(position), new String[]{"取消", "确认"}, true, this);
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's cancel and confirm ids are handled; other view ids do nothing.
        switch (v.getId()) {
            case R.id.id_tv_cancellations_cancel:
                dismissDialog();
                break;
            case R.id.id_tv_cancellations_submit://撤单
                // The dialog is closed before the cancel request starts; the loading indicator
                // then covers the wait.
                dismissDialog();
                toCancellations();
                break;
        }
    }

    private void toCancellations() {
        showLoading();

        // Reads the order at the position stored when the dialog opened.
        ChangeQueryTodealBean.UnDealList unDealList = list.get(currDelPosition);

        Map<String, String> params = new HashMap<>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("serial_number", unDealList.getSerialNumber());
        params.put("type", unDealList.getBuyOrSell());
        // For a "buy" order the swap-side value, child id and amount are sent as the sell fields.
        // Any other side value, including null since equals is called on the literal, sends the
        // point-side values and getBuySellAmount.
        params.put("sell_point_cv", "buy".equals(unDealList.getBuyOrSell()) ? unDealList.getSwapCv() : unDealList.getPointCv());
        params.put("sell_child_id_point", "buy".equals(unDealList.getBuyOrSell()) ? unDealList.getChildIdSwap() : unDealList.getChildIdPoint());
        params.put("sell_amount", "buy".equals(unDealList.getBuyOrSell()) ? unDealList.getSwapAmount() : unDealList.getBuySellAmount());
        OkHttpUtils(Interface.getCancelOrderBody(), params, CancellationsBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                // Any success callback counts as a completed cancel: it shows a toast and reloads
                // from page 1, replacing the list.
                dismissLoading();
                ToastUtils.showShort(getActivity(), "撤单成功");
                pPage = 1;
                srlMark = true;
                doGetChangeQuery();
            }

            @Override
            public void onFailureCallback(int statusCode, String str) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String str) {
                dismissLoading();
            }
        });
    }

    //处理fragment的懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads page 1 each time the tab becomes visible, once its view exists (initData loads it
        // first); an empty or absent islogin sends the user to HomeActivity instead.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
                //首页
                openActivity(HomeActivity.class);
            } else {
                // The reload is skipped while the views are unbound or when isFastDoubleClick
                // reports a quick repeat.
                if (changeQueryTodealRv != null && !isFastDoubleClick()) {
                    RefData();
                }
            }
        }
    }
}
