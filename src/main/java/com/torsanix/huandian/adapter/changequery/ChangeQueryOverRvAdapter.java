/*
 * Fills a RecyclerView of completed trade records from a list of DealList beans. onBindViewHolder
 * uses the buy/sell field to pick which side's name and amount come first. It splits the commit
 * and end times on spaces into two display pieces each and hides the divider after the last row.
 * MyViewHolder binds the nine views through Butter Knife.
 */
package com.torsanix.huandian.adapter.changequery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.changequery.ChangeQueryOverBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChangeQueryOverRvAdapter extends RecyclerView.Adapter<ChangeQueryOverRvAdapter.MyViewHolder> {


    private Context context;
    private List<ChangeQueryOverBean.DealList> list;
    private OnItemClickListener onClickListener;


    public interface OnItemClickListener{

        void onItemClick(int position,String giveWhom);

    }



    public ChangeQueryOverRvAdapter(Context context, List<ChangeQueryOverBean.DealList> list, OnItemClickListener onItemClickListener) {
        this.context=context;
        this.list=list;
        this.onClickListener=onItemClickListener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_swapquer_over, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Exactly "buy" puts the swap name and amount in the first column and the point values in
        // the second; any other value, null included, swaps the columns.
        if ("buy".equals(list.get(position).getBuyOrSell())){
            holder.name1Tv.setText(list.get(position).getSwapName());
            holder.name2Tv.setText(list.get(position).getPointName());
            holder.oldnum1Tv.setText(list.get(position).getDealSwapAmount());
            holder.oldnum2Tv.setText(list.get(position).getDealAmount());
        }else {
            holder.name1Tv.setText(list.get(position).getPointName());
            holder.name2Tv.setText(list.get(position).getSwapName());
            holder.oldnum1Tv.setText(list.get(position).getDealAmount());
            holder.oldnum2Tv.setText(list.get(position).getDealSwapAmount());
        }


        // Each time string is split on single spaces and used only when it has exactly three
        // parts, shown as parts 1 and 2, e.g. "a b c" gives "b" and "c"; two or four parts leave
        // both fields empty. The commit time fills the hasnum views and the end time the time
        // views.
        String[] commitTime = list.get(position).getCommitTime().split(" ");
        String[] endTime = list.get(position).getEndTime().split(" ");
        holder.hasnum1Tv.setText(commitTime.length==3?commitTime[1]:"");
        holder.hasnum2Tv.setText(commitTime.length==3?commitTime[2]:"");
        holder.time1Tv.setText(endTime.length==3?endTime[1]:"");
        holder.time2Tv.setText(endTime.length==3?endTime[2]:"");



        // Only the last row hides its divider; every other row sets it visible again, since
        // holders are recycled.
        if (position == (list.size()-1)) {
            holder.changeQueryOverView.setVisibility(View.GONE);
        }else {
            holder.changeQueryOverView.setVisibility(View.VISIBLE);
        }




    }


    @Override
    public int getItemCount() {
        return list.size();
    }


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
        @BindView(R.id.id_view_change_query_over)
        View changeQueryOverView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the item view with AutoUtils before Butter Knife binds the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
