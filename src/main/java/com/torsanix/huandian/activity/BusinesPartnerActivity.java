/*
 * Shows a paged list of partner merchants in a pull-to-refresh RecyclerView and opens the chosen
 * merchant according to its jump type. onResume and a matching NetSuccEvent both reset to page 1
 * and call initGetData, which re-attaches the layout manager, adapter and refresh listeners before
 * requesting the first page. Pull to refresh sets srlMark so the next successful response replaces
 * the list, while load-more increments pPage and appends. doGetData sends the page request, and
 * its callback merges results into the list shared with the adapter.
 */
package com.torsanix.huandian.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.adapter.changequery.BuinessSpatnerAdapter;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.changequery.BusinessSpatnerBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户合作
 */

public class BusinesPartnerActivity extends BaseActivity implements BuinessSpatnerAdapter.OnItemClickListener {
    @BindView(R.id.id_rv_busineSpartner)
    RecyclerView busineSpartnerRv;
    @BindView(R.id.id_srl_busineSpartner)
    SmartRefreshLayout busineSpartnerSRL;

    @Override
    public int getLayoutId() {
        return R.layout.activity_businespartner;
    }

    private BuinessSpatnerAdapter buinessSpatnerAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned. When
     * srlMark is true, the next successful response replaces the contents instead of appending.
     */
    private List<BusinessSpatnerBean.CooperationSeller> list = new ArrayList<>();
    private boolean srlMark = false;
    private int pPage = 1;
    private int pSize = 10;

    @Override
    public void onResume() {
        super.onResume();
        srlMark = true;
        pPage = 1;
        initGetData();
    }

    private void initGetData() {
        // Runs on every resume, so the layout manager and listeners are set again each time. The
        // adapter is created only once and keeps the shared list.
        busineSpartnerRv.setLayoutManager(new LinearLayoutManager(BusinesPartnerActivity.this.getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        if (buinessSpatnerAdapter == null) {
            buinessSpatnerAdapter = new BuinessSpatnerAdapter(BusinesPartnerActivity.this.getApplicationContext(), list, this);
        }

        busineSpartnerRv.setAdapter(buinessSpatnerAdapter);

        busineSpartnerSRL.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pPage = 1;
                srlMark = true;
                doGetData();
                // finishRefresh(1000) ends the animation after a fixed delay, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        busineSpartnerSRL.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, from page 2 a load-more requests page 3 with srlMark false, so its
                // sellers are appended after the current ones.
                pPage++;
                srlMark = false;
                doGetData();
                refreshlayout.finishLoadmore(1000);
            }
        });
        doGetData();
    }

    public void doGetData() {
        Map<String, String> map = new HashMap<>();
        map.put("query_type", "Pages");
        map.put("pPage", String.valueOf(pPage));
        map.put("pSize", String.valueOf(pSize));
        showLoading();
        OkHttpUtils(Interface.getRecommendMerchantBody(), map, BusinessSpatnerBean.class, new JsonRespons() {


            @Override
            public <T> void onSuccessCallback(int statueCode, T object) {
                dismissLoading();
                // A refresh clears the list only when a response succeeds, so the old items stay
                // visible until then. A failure or error leaves them as they are and only hides
                // the loading view.
                if (srlMark) {
                    if (list != null) {
                        list.clear();
                    }
                    if (buinessSpatnerAdapter != null) {

                        buinessSpatnerAdapter.notifyDataSetChanged();
                    }
                }
                if (object != null) {
                    BusinessSpatnerBean businessSpatnerBean = (BusinessSpatnerBean) object;
                    // A null total changes nothing beyond the clearing above. A total of "0" stops
                    // load-more only while paging; after a refresh it leaves the list empty.
                    if (businessSpatnerBean.getTotal() != null) {
                        if (!"0".equals(businessSpatnerBean.getTotal())) {

                            if (businessSpatnerBean.getCooperationSeller() != null) {
                                list.addAll(businessSpatnerBean.getCooperationSeller());
                                if (buinessSpatnerAdapter != null) {

                                    buinessSpatnerAdapter.notifyDataSetChanged();
                                }

                                // Any page that brings sellers enables load-more again, even if an
                                // earlier page had turned it off.
                                busineSpartnerSRL.setLoadmoreFinished(false);

                            }


                        } else {
                            if (!srlMark) {
                                busineSpartnerSRL.setLoadmoreFinished(true);
                            }


                        }

                    }

                }
            }

            @Override
            public void onFailureCallback(int statueCode, String err) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int statueCode, String err) {
                dismissLoading();
            }
        });


    }

    @Override
    protected void loadData() {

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

    @Override
    public void onItemClick(int pos) {
        if ("1".equals(list.get(pos).getJumpWay())) {//1：H5，2：android包名，3、4：微信小程序
            Map<String, String> map = new HashMap<>();
            map.put("webInfo", list.get(pos).getCompanyUrl());
            map.put("webTitle", list.get(pos).getSellname());
            openActivity(WebActivity.class, map);
        } else if ("2".equals(list.get(pos).getJumpWay())) {
            openAPPWithPackageName(list.get(pos).getCallappandroidjumpurl());

        } else if ("3".equals(list.get(pos).getJumpWay())) {
            // Type 3 opens the first mini program at its own path, and only if its id is present.
            if (list.get(pos).getOneminiprogram() != null) {
                HGRTool.toWXapplet(this, list.get(pos).getOneminiprogram(), list.get(pos).getOneminiprogrampath());
            }

        } else if ("4".equals(list.get(pos).getJumpWay())) {
            if (list.get(pos).getTwominiprogram() != null) {
                if (list.get(pos).getOneminiprogram() != null) {
                    BusinessSpatnerBean.CooperationSeller model = list.get(pos);
                    // Type 4 needs both ids and opens the first mini program with the second one's
                    // details added as query parameters, giving for example
                    // "pages/a?third_id=B&third_logo=L&third_name=N&third_path=P".
                    String third_id = "?third_id=" + model.getTwominiprogram();
                    String third_logo = "&third_logo=" + model.getTwominiprogramlogo();
                    String third_name = "&third_name=" + model.getTwominiprogramname();
                    String third_path = "&third_path=" + model.getTwominiprogrampath();
                    String path = model.getOneminiprogrampath() + third_id + third_logo + third_name + third_path;
                    HGRTool.toWXapplet(this, list.get(pos).getOneminiprogram(), path);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NetSuccEvent netSuccEvent) {
        // Only an event whose message is exactly "BusinesPartnerActivity" resets paging and
        // reloads.
        if ("BusinesPartnerActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===", "Busines");
            srlMark = true;
            pPage = 1;
            initGetData();
        }

    }
}
