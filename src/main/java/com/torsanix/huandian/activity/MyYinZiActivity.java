/*
 * Shows the logged-in user's factors as ViewPager pages, with a paged list of detail entries for
 * the selected factor below them. onResume closes the screen when "islogin" is empty and otherwise
 * fetches the factor list. A non-empty result selects the first factor's fact_cv and queries its
 * first detail page. Page swipes, pull-to-refresh and load-more all go through toQueryRv and share
 * factCv, pPage and srlMark. When srlMark is true the detail list is replaced; when it is false
 * the new page is appended.
 */
package com.torsanix.huandian.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.adapter.my.MyFactorPagerAdapter;
import com.torsanix.huandian.adapter.my.MyFactorPagerRvAdapter;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.my.MyFactorBean;
import com.torsanix.huandian.bean.my.VFactsBanBean;
import com.torsanix.huandian.help.Interface;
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
 * 我的因子
 */
public class MyYinZiActivity extends BaseActivity {
    @BindView(R.id.id_vp_factor)
    ViewPager factorVp;
    @BindView(R.id.id_srl_factor)
    SmartRefreshLayout factorSRl;
    @BindView(R.id.id_rv_factor)
    RecyclerView factorRv;
    private MyFactorPagerAdapter myFactorPagerAdapter;
    private MyFactorPagerRvAdapter myFactorPagerRvAdapter;
    /**
     * true means the next detail response replaces rvList; false means it is appended.
     */
    private boolean srlMark = true;
    /**
     * One-based page number. pSize stays at 10 entries per page.
     */
    private int pPage = 1;
    private int pSize = 10;
    /**
     * These list instances are never reassigned, so clearing and refilling them is seen by the
     * adapters built on them.
     */
    private List<MyFactorBean.FactsList> list = new ArrayList<>();
    private List<VFactsBanBean.FactsListNew> rvList = new ArrayList<>();
    /**
     * Null until the first non-empty factor list arrives.
     */
    private String factCv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myyinzi;
    }

    @Override
    protected void loadData() {
        // Adapters are created once and reused, because a NetSuccEvent can run loadData again.
        if (myFactorPagerAdapter == null) {
            myFactorPagerAdapter = new MyFactorPagerAdapter(this, list);
        }
        factorVp.setAdapter(myFactorPagerAdapter);
        factorRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        if (myFactorPagerRvAdapter == null) {
            myFactorPagerRvAdapter = new MyFactorPagerRvAdapter(getApplicationContext(), rvList);
        }
        factorRv.setAdapter(myFactorPagerRvAdapter);
        factorSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and replaces the list. finishRefresh(1000) ends the
                // indicator after 1000 ms, whether or not the request has returned.
                pPage = 1;
                srlMark=true;
                toQueryRv();
                refreshlayout.finishRefresh(1000);
            }
        });
        factorSRl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more appends the next page. For example, after pages 1 and 2, pPage becomes
                // 3.
                pPage++;
                srlMark=false;
                toQueryRv();
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断登陆
        if ("".equals(HuanDianApplication.sDataKeeper.get("islogin", ""))) {
            finish();
        } else {
            // Runs on every resume, so coming back reloads the factors and resets the details to
            // page 1 of the first factor.
            initGetData();//界面更新
        }

    }

    private void initGetData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        OkHttpUtils(Interface.getQueryUserFactsBody(), params, MyFactorBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                if (response != null) {
                    MyFactorBean myFactorBean = (MyFactorBean) response;
                    // A null factsList leaves the old pager contents. An empty one clears the
                    // pager and skips the detail query.
                    if (myFactorBean.getFactsList() != null) {
                        list.clear();
                        list.addAll(myFactorBean.getFactsList());
                        myFactorPagerAdapter.notifyDataSetChanged();
                        if(list.size()>0) {
                            srlMark=true;
                            pPage=1;
                            factCv=list.get(0).getFactCv();
                            toQueryRv();
                        }
                    }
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initEvent() {
        registerEventBus();
        factorVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same list that backs the pager adapter.
                factCv=list.get(position).getFactCv();
                srlMark=true;
                pPage=1;
                toQueryRv();
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    private void toQueryRv() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
        // factCv is null if this runs before the factor list has loaded, for example on an early
        // pull-to-refresh.
        params.put("fact_cv",factCv);
        params.put("query_type","Pages");
        params.put("pPage",String.valueOf(pPage));
        params.put("pSize",String.valueOf(pSize));
        OkHttpUtils(Interface.getfactsDetailQueryBody(), params, VFactsBanBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                // Old entries are cleared when the response arrives, not when the request is sent,
                // so they stay visible until then.
                if(srlMark){
                    if(rvList!=null){
                        rvList.clear();
                    }
                    if(myFactorPagerRvAdapter!=null) {
                        myFactorPagerRvAdapter.notifyDataSetChanged();
                    }
                }
                VFactsBanBean vFactsBanBean = (VFactsBanBean) response;
                // A page with entries re-enables load-more. A total of "0" on load-more marks the
                // end. A total of "0" on refresh leaves the list empty and the load-more state
                // unchanged.
                if(vFactsBanBean.getTotal()!=null){
                    if(!"0".equals(vFactsBanBean.getTotal())) {
                        if (vFactsBanBean.getPage() != null && vFactsBanBean.getFactsListNew() != null) {
                            rvList.addAll(vFactsBanBean.getFactsListNew());
                            if(myFactorPagerRvAdapter!=null) {
                                myFactorPagerRvAdapter.notifyDataSetChanged();
                            }

                            factorSRl.setLoadmoreFinished(false);
                        }
                    }else {
                        if(!srlMark) {
                            factorSRl.setLoadmoreFinished(true);
                        }
                    }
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
    protected void onDestroy() {
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NetSuccEvent netSuccEvent) {
        // Only a message equal to "MyYinZiActivity" rebuilds the views; other NetSuccEvent
        // messages are ignored.
        if("MyYinZiActivity".equals(netSuccEvent.getMessage())){
            LogUtil.e("hgr===","YinZi");
            loadData();
        }
    }
}
