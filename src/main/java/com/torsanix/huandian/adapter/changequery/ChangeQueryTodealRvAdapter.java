/*
 * Shows in-progress exchange records in a RecyclerView, one row per UnDealList entry.
 * onCreateViewHolder inflates the row, and the holder scales it and binds its views.
 * onBindViewHolder then fills in the names, amounts and commit time from the entry at that
 * position and wires a row tap to the listener. The list is held by reference, not copied, so a
 * caller that changes it must notify the adapter itself.
 */
package com.torsanix.huandian.adapter.changequery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.changequery.ChangeQueryTodealBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 兑换查询中正在进行的兑换记录适配器
 */

public class ChangeQueryTodealRvAdapter extends RecyclerView.Adapter<ChangeQueryTodealRvAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Backing data read directly by getItemCount and every bind, so it must not be null.
     */
    private List<ChangeQueryTodealBean.UnDealList> list;

    public ChangeQueryTodealRvAdapter(Context context, List<ChangeQueryTodealBean.UnDealList> list, OnItemClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the parent's context so the inflater uses the hosting view's theme.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_swapquer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //先判断是买换还是卖换
        if ("buy".equals(list.get(position).getBuyOrSell())) {
            //是买换
            holder.name1Tv.setText(list.get(position).getSwapName());
            // For a buy, the swap name and amount show first and the point name and amount second.
            // The else branch reverses that order, and any value other than exactly "buy", null
            // included, takes that branch.
            holder.name2Tv.setText(list.get(position).getPointName());
            holder.oldnum1Tv.setText(list.get(position).getSwapAmount());
            holder.oldnum2Tv.setText(list.get(position).getBuySellAmount());
        } else {
            //是卖换
            holder.name1Tv.setText(list.get(position).getPointName());
            holder.name2Tv.setText(list.get(position).getSwapName());
            holder.oldnum1Tv.setText(list.get(position).getBuySellAmount());
            holder.oldnum2Tv.setText(list.get(position).getSwapAmount());
        }

        //时间
        String[] splits = list.get(position).getCommitTime().split(" ");
        // The commit time is split on single spaces, and only a result of exactly three parts is
        // shown. For "A B C", time1 gets B and time2 gets C. With two or four parts both fields
        // are set blank, which also clears text left over from a recycled row.
        holder.time1Tv.setText(splits.length == 3 ? splits[1] : "");
        holder.time2Tv.setText(splits.length == 3 ? splits[2] : "");
        //分割线
        if (position == list.size() - 1) {
            // Only the last row hides its divider. With 3 items, position 2 hides it.
            holder.changeQueryTodealView.setVisibility(View.GONE);
        } else {
            // This is reset explicitly because a holder that was last may be reused for a middle
            // row.
            holder.changeQueryTodealView.setVisibility(View.VISIBLE);
        }

        // The listener is fixed at construction, so when it is null no row gets a click handler.
        if (onClickListener != null) {
            holder.todealLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name1)
        TextView name1Tv;
        @BindView(R.id.tv_name2)
        TextView name2Tv;
        @BindView(R.id.tv_oldnum1)
        TextView oldnum1Tv;
        @BindView(R.id.tv_oldnum2)
        TextView oldnum2Tv;
        @BindView(R.id.tv_hasnum1)
        TextView hasnum1Tv;
        @BindView(R.id.tv_hasnum2)
        TextView hasnum2Tv;
        @BindView(R.id.tv_time1)
        TextView time1Tv;
        @BindView(R.id.tv_time2)
        TextView time2Tv;
        //分割线
        @BindView(R.id.id_view_change_query_todeal)
        View changeQueryTodealView;
        @BindView(R.id.id_ly_todeal)
        LinearLayout todealLy;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the row's dimensions before ButterKnife binds the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
