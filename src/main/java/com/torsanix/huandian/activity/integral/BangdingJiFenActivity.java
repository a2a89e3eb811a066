/*
 * Shows the user's points entries as a paged list, filters it by a key picked in
 * HotSearchIntegralActivity, and starts binding for a tapped entry. onResume, pull-to-refresh, a
 * returned search key, clearText and a NetSuccEvent naming this class each set pPage to 1 and
 * srlMark to true before requesting, while load-more adds 1 to pPage with srlMark false.
 * doGetBindIntegral sends these shared fields, and its callback reads them to replace or append
 * rows. Row and search taps check validationToken() first and may go through login with codes 20
 * and 21.
 */
package com.torsanix.huandian.activity.integral;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.adapter.integral.BindIntegralRvAdapter;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.integral.BindIntegralBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.event.WebReturnEvent;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定积分
 */
public class BangdingJiFenActivity extends BaseActivity implements BindIntegralRvAdapter.OnItemClickListener {
    @BindView(R.id.id_iv_clear)
    ImageView clearIv;//清除文本
    @BindView(R.id.id_tv_bind_integral)
    TextView searchTv;//点击搜索文本框
    @BindView(R.id.id_rv_integral_bind)//recyclerview
    RecyclerView bindIntegralRv;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.id_noda)
    ImageView ivNoda;
    @BindView(R.id.id_srl_bind_integral)//刷新
    SmartRefreshLayout bindIntegralSRl;

    private BindIntegralRvAdapter bindIntegralRvAdapter;

    private CountDownTimer countDownTimer;

    /**
     * The adapter's rows; only cleared and appended in place, never reassigned, so the adapter
     * built over it keeps seeing changes.
     */
    private List<BindIntegralBean.PointsList> list = new ArrayList<>();

    /**
     * Index of the last tapped row, read by toBindQuery at once or after login returns with code
     * 20.
     */
    private int currPosition;


    /**
     * True: the next response replaces the list from page 1. False: it appends a load-more page,
     * and a failed request rolls pPage back.
     */
    private boolean srlMark = true;//标记刷新
    /**
     * Picks the empty image when a fresh load returns total "0": true (no search yet, or after
     * clearText) shows jifenimg, false after a search shows nosousuo.
     */
    private boolean isFirst = true;//标记第一次
    private int pPage = 1;//页
    private int pSize = 10;//条数
    private String queryField = "";//查询内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_bangdingjifen;
    }

    @Override
    protected void loadData() {
        registerEventBus();

    }

    @Override
    public void onResume() {
        super.onResume();
        srlMark = true;
        pPage = 1;
        initGetData();
        HuanDianApplication.sDataKeeper.put("ifref", "ok");
    }

    /**
     * 获取数据
     */
    private void initGetData() {
        bindIntegralRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Only the first call builds the adapter; later calls reattach the same one over the same
        // list, and both refresh listeners are replaced each time.
        if (bindIntegralRvAdapter == null) {
            bindIntegralRvAdapter = new BindIntegralRvAdapter(getApplicationContext(), list, this);
        }
        bindIntegralRv.setAdapter(bindIntegralRvAdapter);
        bindIntegralSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pPage = 1;
                srlMark = true;
                doGetBindIntegral();
                refreshlayout.finishRefresh(1000);
            }
        });
        bindIntegralSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If this request fails the callbacks subtract 1 again: page 2 becomes 3, fails,
                // returns to 2, so the next load-more asks for 3 again.
                pPage = pPage + 1;
                srlMark = false;
                doGetBindIntegral();
                refreshlayout.finishLoadmore(1000);
            }
        });
        doGetBindIntegral();

    }

    /**
     * 请求获取绑定数据
     */
    private void doGetBindIntegral() {
        // Each of the three callbacks calls dismissLoading, so the indicator ends on any outcome.
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        params.put("query_type", "Pages");
        params.put("query_field", queryField);//查询内容 传入查询 值
        params.put("pPage", String.valueOf(pPage));//页
        params.put("pSize", String.valueOf(pSize));
        OkHttpUtils(Interface.getQueryUserUnBindPointsBody(), params, BindIntegralBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                // A fresh load empties the list and notifies before the body is read, so a null
                // body or null total still leaves an empty list, not stale rows.
                if (srlMark) {
                    if (list != null) {
                        list.clear();
                    }
                    if (bindIntegralRvAdapter != null) {
                        bindIntegralRvAdapter.notifyDataSetChanged();
                    }
                }
                if (response != null) {
                    BindIntegralBean res = (BindIntegralBean) response;
                    // Total arrives as a string; a null total leaves the views unchanged and any
                    // value but "0" counts as rows present.
                    if (res.getTotal() != null) {
                        if (!"0".equals(res.getTotal())) {
                            ivNoda.setVisibility(View.GONE);
                            bindIntegralRv.setVisibility(View.VISIBLE);
                            if (res.getPointsList() != null) {
                                // After the clear above this holds page 1 alone; load-more pages
                                // are added after it, so rows of page 2 follow those of page 1.
                                list.addAll(res.getPointsList());
                                if (bindIntegralRvAdapter != null) {
                                    bindIntegralRvAdapter.notifyDataSetChanged();
                                    // A page with rows turns load-more back on after an earlier
                                    // setLoadmoreFinished(true).
                                    bindIntegralSRl.setLoadmoreFinished(false);
                                }

                            }
                        } else {
                            // Total "0": a fresh load hides the list and shows an empty image; a
                            // load-more instead marks loading finished and keeps the rows already
                            // shown.
                            if (srlMark) {
                                if (isFirst) {
                                    ivNoda.setImageResource(R.mipmap.jifenimg);
                                    ivNoda.setVisibility(View.VISIBLE);
                                    bindIntegralRv.setVisibility(View.GONE);
                                } else {
                                    ivNoda.setImageResource(R.mipmap.nosousuo);
                                    ivNoda.setVisibility(View.VISIBLE);
                                    bindIntegralRv.setVisibility(View.GONE);
                                }
                            } else {
                                if (!srlMark) {
                                    bindIntegralSRl.setLoadmoreFinished(true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
                // Only load-more rolls its page back; a failed fresh load stays on page 1 and
                // leaves the list as it was, since clearing happens only on success.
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

    @Override
    public void initEvent() {
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            }
        });
    }

    /**
     * Keeps the tapped row for toBindQuery. When validationToken() returns true, login is opened
     * with request code 20 instead, and its RESULT_OK then checks the row.
     */
    @Override
    public void onItemClick(int position) {
        currPosition = position;
        if (HuanDianApplication.validationToken()) {
            toLogin(20);
        } else {
            toBindQuery();
        }
    }

    /**
     * 去验证绑定
     */
    private void toBindQuery() {
        // onActivityResult runs before onResume, so after login with code 20 the list still holds
        // the rows the tap was made on.
        BindIntegralBean.PointsList model = list.get(currPosition);
        toBind(model);
    }

    @OnClick(R.id.id_tv_bind_integral)
    void onHotSearchClick() {
        // Same check as onItemClick: login with code 21, whose RESULT_OK then opens search;
        // otherwise search opens directly.
        if (HuanDianApplication.validationToken()) {
            toLogin(21);
        } else {
            toSer();
        }
    }

    private void toSer() {
        openActivity(HotSearchIntegralActivity.class, 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as backing out of login or search, change nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 20://登录后回调，接着验证点过的那行
                    toBindQuery();
                    break;
                case 21://登录后回调
                    toSer();
                    break;
                case 22:
                    // A search is now active: an empty result shows nosousuo, the clear icon
                    // appears, and the key becomes query_field for a fresh page-1 load.
                    isFirst = false;
                    clearIv.setVisibility(View.VISIBLE);
                    searchTv.setText(data.getExtras().getString("resultstring"));
                    queryField = data.getExtras().getString("resultstring");
                    pPage = 1;
                    srlMark = true;
                    doGetBindIntegral();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.id_iv_clear)
    void clearText() {
        // Undoes a search: hides the clear icon, drops the key and sets isFirst back so an empty
        // result shows jifenimg again.
        clearIv.setVisibility(View.GONE);
        searchTv.setText("");
        queryField = "";
        pPage = 1;
        srlMark = true;
        isFirst = true;
        doGetBindIntegral();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NetSuccEvent netSuccEvent) {
        // Acts only when the message is this class's simple name, then reloads as onResume does.
        if ("BangdingJiFenActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===", "bind");
            srlMark = true;
            pPage = 1;
            initGetData();
            HuanDianApplication.sDataKeeper.put("ifref", "ok");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebReturn(WebReturnEvent netSuccEvent) {
        // Type 5: toast now, then after 1500 ms the Timer's background thread sets RESULT_OK with
        // an empty intent and finishes.
        if (netSuccEvent.getType() == 5) {
            ToastUtils.showShort(BangdingJiFenActivity.this, "绑定成功");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancels the timer once its only task runs, so its thread ends too.
                    timer.cancel();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, 1500);

        }
    }
}
