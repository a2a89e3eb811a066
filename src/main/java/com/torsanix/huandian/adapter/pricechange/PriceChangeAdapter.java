/*
 * Shows a list of price quotes in a RecyclerView. Each row is inflated from one layout, wrapped in
 * a MyViewHolder whose views are bound by ButterKnife, and filled from the QuotePrice at its
 * position. The adapter itself is the click listener for every row, and it reports the tapped
 * position to the OnItemClickListener set through setOnItemClickListener.
 */
package com.torsanix.huandian.adapter.pricechange;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.pricechange.PriceChangeBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PriceChangeAdapter extends RecyclerView.Adapter<PriceChangeAdapter.MyViewHolder> implements View.OnClickListener{

    private Context context;
    private List<PriceChangeBean.QuotePrice> list;
    private OnItemClickListener mOnItemClickListener=null;

    public PriceChangeAdapter(Context context, List<PriceChangeBean.QuotePrice> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context passed to the constructor is replaced here by the parent's context before
        // inflating.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_pricechange_rv, parent, false);
        // A single listener serves all rows; onClick tells rows apart only by the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The tag is rewritten on every bind, so a recycled row reports the position it now shows,
        // not the one it was created for.
        holder.itemView.setTag(position);
        holder.nameTv.setText(list.get(position).getNamePoint());
        holder.typeTv.setText(list.get(position).getNameCommon());
        holder.numTv.setText(list.get(position).getQuotePrice());
        // Only the last row hides its divider view; with 3 items, position 2 hides it and
        // positions 0 and 1 show it. The else branch matters because a recycled row may still
        // carry GONE from an earlier last position.
        if (position == list.size() - 1) {
            holder.pricechangeView.setVisibility(View.GONE);
        } else {
            holder.pricechangeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the Integer stored by setTag(position).
        mOnItemClickListener.onItemClick((int)view.getTag());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_pricechange_name)
        TextView nameTv;
        @BindView(R.id.id_tv_pricechange_type)
        TextView typeTv;
        @BindView(R.id.id_tv_pricechange_num)
        TextView numTv;
        @BindView(R.id.id_view_pricechange)
        View pricechangeView;

        public MyViewHolder(View itemView) {

            super(itemView);
            // The row is scaled by AutoUtils before ButterKnife binds its child views.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
}
