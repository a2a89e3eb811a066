/*
 * Lists search keywords, showing each element's search key in a row with an icon and a divider.
 * The caller's listener learns which row was tapped and whether the icon (isRemove true) or the
 * text (isRemove false) was hit, and it decides what to do about it. Holders are built by
 * inflating the row, scaling it with AutoUtils and binding its fields with ButterKnife.
 */
package com.torsanix.huandian.adapter.integral;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.huandian.GreenDao.SearchIntegral;
import com.torsanix.huandian.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Adapter
 */

public class HotSearchIntegralRvAdapter extends RecyclerView.Adapter<HotSearchIntegralRvAdapter.MyViewHolder> {
    /**
     * Held by reference, so changes the caller makes to it show up at the next count or bind.
     */
    private List<SearchIntegral> list;
    private Context context;
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener{
        /**
         * isRemove tells which view of the row was tapped, the icon or the text.
         */
        void onItemClick(int position, boolean isRemove);
    }

    public HotSearchIntegralRvAdapter(Context c, List<SearchIntegral> l, OnItemClickListener onItemClickListener){
        context = c;
        list = l;
        onClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation instead of the one given to the constructor.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_hot_search_integral_rv, parent, false);
        HotSearchIntegralRvAdapter.MyViewHolder myViewHolder = new HotSearchIntegralRvAdapter.MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final HotSearchIntegralRvAdapter.MyViewHolder holder, final int position) {
        //设置标签内容
        holder.tv.setText(list.get(position).getSearchKey());
        // With a null listener, neither view gets a click handler on this bind.
        if (onClickListener != null) {
            //设置ImageView中的事件
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An icon tap reports isRemove as true.
                    onClickListener.onItemClick(position, true);
                }
            });
            //设置TextView中的事件
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A text tap reports isRemove as false.
                    onClickListener.onItemClick(position, false);
                }
            });
        }
        //最后一项隐藏分隔视图
        if(position == (list.size() - 1)){
            // Only the last row hides its divider; with one element, position 0 equals size minus
            // 1, so it is hidden.
            holder.view.setVisibility(View.GONE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_tv_hot_search_integral_rv_item)
        TextView tv;
        @BindView(R.id.id_iv_hot_search_integral_rv_item2)
        ImageView iv;
        @BindView(R.id.id_view_integral_search)
        View view;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
