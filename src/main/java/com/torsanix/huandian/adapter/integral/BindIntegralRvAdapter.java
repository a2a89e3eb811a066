/*
 * Shows a list of points entries in a RecyclerView, one row per list element, and reports taps on
 * a row's bind text back to the caller by position. onCreateViewHolder inflates the row, and the
 * holder constructor scales it with AutoUtils and fills its fields through ButterKnife.
 * onBindViewHolder then fills the badge, logo, name and introduction from the element and sets the
 * divider. The list is held by reference, so the item count and the bound rows follow whatever the
 * caller's list holds at the time.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.integral.BindIntegralBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Adapter
 */

public class BindIntegralRvAdapter extends RecyclerView.Adapter<BindIntegralRvAdapter.MyViewHolder> {
    /**
     * Backing data shared with the caller, not copied.
     */
    private List<BindIntegralBean.PointsList> list;
    private Context context;
    private OnItemClickListener onClickListener;

    /**
     * Called when a row's bind text is tapped; position is the adapter position the row had when
     * it was bound.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public BindIntegralRvAdapter(Context c, List<BindIntegralBean.PointsList> l, OnItemClickListener onItemClickListener){
        context = c;
        list = l;
        onClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so the Glide loads in
        // onBindViewHolder use the RecyclerView's context.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_bind_integral_rv, parent, false);
        BindIntegralRvAdapter.MyViewHolder myViewHolder = new BindIntegralRvAdapter.MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final BindIntegralRvAdapter.MyViewHolder holder, final int position) {
        //设置图标
        if("1".equals(list.get(position).getPointType())) {
            // Point types "1" and "2" each get their own fixed badge image; the view is made
            // VISIBLE again because a reused holder may have been hidden by the else branch.
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.maoding).into(holder.titleIv);
        }else if("2".equals(list.get(position).getPointType())){
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.hangbiao).into(holder.titleIv);
        }else{
            // Any other type, including a null one, hides the badge and frees its space, since
            // GONE is used rather than INVISIBLE.
            holder.titleIv.setVisibility(View.GONE);
        }
        // The same logo serves as the placeholder while the icon loads and as the error image if
        // the load fails.
        RequestOptions requestOptions = new RequestOptions().
                placeholder(R.mipmap.tuijianlogo).error(R.mipmap.tuijianlogo).priority(Priority.HIGH);

        Glide.with(context).load(list.get(position).getPointIcon())
                .apply(requestOptions).into(holder.companyIv);
        //设置积分名称
        holder.nameTv.setText(list.get(position).getPointName());
        //设置积分介绍
        holder.companyTv.setText(list.get(position).getPointIntroduce());
        //设置绑定事件
        if (onClickListener != null) {
            // A new listener is set on every bind, replacing the one from the holder's earlier
            // row, and it captures position as it was at bind time.
            holder.bindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position);
                }
            });
        }
        //最后一项隐藏分隔视图
        if(position == (list.size() - 1)){
            // The divider is hidden only under the last row; with 3 elements, position 2 hides it
            // while 0 and 1 show it. Both branches are needed because holders are reused.
            holder.bindIntegralView.setVisibility(View.GONE);
        }else{
            holder.bindIntegralView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return list.size();
    }

    /**
     * Non-static inner class. AutoUtils scales the row before ButterKnife binds the fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_iv_bind_integral1)
        ImageView titleIv;
        @BindView(R.id.id_iv_bind_integral2)
        ImageView companyIv;
        @BindView(R.id.id_tv_bind_integral_name)
        TextView nameTv;
        @BindView(R.id.id_tv_bind_integral_company)
        TextView companyTv;
        @BindView(R.id.id_tv_bind_integra_bind_string)
        TextView bindTv;
        @BindView(R.id.id_view_integral_bind2)
        View bindIntegralView;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Fills the @BindView fields from the inflated row; each id must exist in
            // item_bind_integral_rv or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
