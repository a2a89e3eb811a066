/*
 * Shows a pull-to-refresh list of quote prices and opens a web detail screen for a tapped item.
 * onResume sets up the RecyclerView, adapter and refresh listener. A pull fires doGetData, which
 * sends a request with query_type "List". On success it refills two parallel lists: list holds the
 * beans the adapter shows, and list_jsonbean holds each bean as a JSON string at the same index. A
 * tap uses the adapter position to pick the JSON passed to SwapWebViewActivity, so both lists must
 * keep the same order and length.
 */
package com.torsanix.huandian.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.SwapWebViewActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.adapter.pricechange.PriceChangeAdapter;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.pricechange.PriceChangeBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.JsonUtil;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceChangeFragment extends BaseFragment{

    @BindView(R.id.id_rv_pricechange)
    RecyclerView priceChangeRv;

    @BindView(R.id.id_srl_pricechange)
    SmartRefreshLayout pricechangeSRl;

    private PriceChangeAdapter priceChangeAdapter;

    /**
     * The rows shown by the adapter; this list is cleared and refilled in place and never
     * reassigned.
     */
    private List<PriceChangeBean.QuotePrice> list = new ArrayList<>();

    private HomeActivity activity;
    /**
     * Holds the JSON form of each entry in list, at the same index as that entry.
     */
    List<String> list_jsonbean=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pricechange;
    }

    @Override
    public void initData() throws NullPointerException {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Setup runs again on every resume, each time the fragment returns to the foreground.
        initGetData();
    }
    public void setActivity(HomeActivity activity) {
        this.activity = activity;
    }

    private void initGetData() {
        priceChangeRv.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The adapter is created only on the first resume; later resumes reuse the same instance
        // over the same list.
        if (priceChangeAdapter == null){
            priceChangeAdapter = new PriceChangeAdapter(getActivity().getApplicationContext(),list);
        }


       // Both automatic and manual load-more are turned off, so pull-to-refresh is the only way
       // this code loads data.
       pricechangeSRl.setEnableAutoLoadmore(false);
        pricechangeSRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doGetData();
                // The refresh indicator is closed after a fixed 1000 ms delay, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(1000);
            }
        });
        pricechangeSRl.setEnableLoadmore(false);

        priceChangeRv.setAdapter(priceChangeAdapter);

        priceChangeAdapter.setOnItemClickListener(new PriceChangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Logs the clicked bean as JSON for debugging.
                LogUtil.e("toJson", JsonUtil.toJson(list.get(position)));

                Map<String, String> map = new HashMap<>();
                map.put("webInfo", "https://app.company.example//#/exchangeDetail");
                map.put("webTitle", "互换详情");
                // position indexes list_jsonbean, which holds the clicked item's JSON because both
                // lists are filled from the same source list in the same order.
                map.put("webContent", list_jsonbean.get(position));
                openActivity(SwapWebViewActivity.class, map);
            }
        });

    }

    /**
     * Sends the query and, on success, replaces both lists. Any outcome closes the loading
     * indicator, and failure or error leaves the rows already shown unchanged.
     */
    public void doGetData(){
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "List");
        OkHttpUtils(Interface.getQueryPriceChangeBody(), params,PriceChangeBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                PriceChangeBean dto = (PriceChangeBean) response;
                // A null response skips every change, so the previous rows stay.
                if (response != null) {
                    if (list != null) {
                        // Both lists are cleared together so that their indexes stay aligned.
                        list.clear();
                        list_jsonbean.clear();
                    }

                    if (dto.getQuotePrice() != null) {
                        // For example, three quotes give JSON strings at indexes 0 to 2, then
                        // list.addAll appends the three beans at 0 to 2, so a tap at index 1 sends
                        // the second quote.
                        for(int i=0;i<dto.getQuotePrice().size();i++){
                             String s= new Gson().toJson(dto.getQuotePrice().get(i)) ;
                            list_jsonbean.add(s);
                        }
                        list.addAll(dto.getQuotePrice());
                        pricechangeSRl.setLoadmoreFinished(false);
                            if (priceChangeAdapter != null){
                                priceChangeAdapter.notifyDataSetChanged();
                            }

                    } else {
                        // With no quote list, both lists stay empty after the clear, and the
                        // adapter is notified so the old rows disappear.
                        pricechangeSRl.setLoadmoreFinished(true);
                        if (priceChangeAdapter != null) {
                            priceChangeAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailureCallback(int statusCode, String msg) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String msg) {
                dismissLoading();
            }
        });
    }


}
