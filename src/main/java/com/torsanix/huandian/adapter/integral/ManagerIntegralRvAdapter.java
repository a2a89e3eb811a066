/*
 * Shows a list of points entries in a RecyclerView, one row per ManagerIntegralBean.PointsList
 * item. onCreateViewHolder inflates the row layout, and the holder constructor scales it with
 * AutoUtils and binds its fields with ButterKnife. onBindViewHolder then fills in the type badge,
 * the icon loaded through Glide, the texts and the "get" button's visibility. Taps on the get,
 * out, in and count views go to the caller's listener as the position plus a string tag. The list
 * is shared with the caller, and getItemCount reads its current size, so the caller must notify
 * the adapter after changing the list.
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
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ManagerIntegralRvAdapter extends RecyclerView.Adapter<ManagerIntegralRvAdapter.MyViewHolder> {
    /**
     * Holds the caller's list reference. Rows read it at bind time, so changes the caller makes
     * show up once the adapter is notified.
     */
    private List<ManagerIntegralBean.PointsList> list;
    private Context context;
    /**
     * May be null; in that case onBindViewHolder sets no click listeners at all.
     */
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        /**
         * string is one of "get", "out", "in" or "count", depending on which view of the row was
         * tapped.
         */
        void onItemClick(int position, String string);
    }

    public ManagerIntegralRvAdapter(Context context, List<ManagerIntegralBean.PointsList> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the context given to the constructor with the parent's context. Both inflation
        // and the Glide loads in onBindViewHolder use this field.
        this.context = parent.getContext();
        // attachToRoot is false, so the parent's layout params apply but RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_integral_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ManagerIntegralRvAdapter.MyViewHolder holder, final int position) {
        // pointType "1" shows the maoding badge, "2" shows the hangbiao badge, and any other
        // value, null included, hides it with GONE. Every branch sets the visibility, because a
        // recycled holder may still show an earlier row's badge.
        if ("1".equals(list.get(position).getPointType())) {
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.maoding).into(holder.titleIv);
        } else if ("2".equals(list.get(position).getPointType())) {
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.hangbiao).into(holder.titleIv);
        } else {
            holder.titleIv.setVisibility(View.GONE);
        }
        // The same drawable serves as the placeholder while the icon loads and as the error image
        // if the load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.tuijianlogo);
        options.error(R.mipmap.tuijianlogo);
        Glide.with(context).load(list.get(position).getPointIcon()).apply(options).into(holder.companyIv);
        holder.nameTv.setText(list.get(position).getPointName());
        holder.companyTv.setText(list.get(position).getPointIntroduce());
        // The literal text "null" is shown as empty. For example, "null" becomes "" and "120"
        // stays "120".
        holder.numTv.setText("null".equals(list.get(position).getPointTotal()) ? "" : list.get(position).getPointTotal());
        // The "get" button depends on consumegetpointsway. "1" needs the h5 value, "2" the Android
        // value, "3" the first mini-program value and "4" both mini-program values. An empty
        // required value, or an unknown way, makes the button INVISIBLE, so the row keeps its
        // layout. It starts INVISIBLE on each bind, so a null way or a null required mini-program
        // value hides it too, whatever an earlier bind of this holder showed.
        holder.getTv.setVisibility(View.INVISIBLE);
        if (list.get(position).getConsumegetpointsway() != null) {
            if (list.get(position).getConsumegetpointsway().equals("1")) {
                if ("".equals(list.get(position).getConsumegetpointsh5())){
                    holder.getTv.setVisibility(View.INVISIBLE);
                }else{
                    holder.getTv.setVisibility(View.VISIBLE);
                }
            } else if (list.get(position).getConsumegetpointsway().equals("2")) {
                if ("".equals(list.get(position).getConsumegetpointsappandriod())){
                    holder.getTv.setVisibility(View.INVISIBLE);
                }else{
                    holder.getTv.setVisibility(View.VISIBLE);
                }
            } else if (list.get(position).getConsumegetpointsway().equals("3")) {
                if (list.get(position).getOneminiprogram() != null){
                    if ("".equals(list.get(position).getOneminiprogram())){
                        holder.getTv.setVisibility(View.INVISIBLE);
                    }else{
                        holder.getTv.setVisibility(View.VISIBLE);
                    }
                }
            } else if(list.get(position).getConsumegetpointsway().equals("4")){
                if (list.get(position).getTwominiprogram() != null && list.get(position).getOneminiprogram() != null){
                    if ("".equals(list.get(position).getOneminiprogram()) || "".equals(list.get(position).getTwominiprogram())){
                        holder.getTv.setVisibility(View.INVISIBLE);
                    }else{
                        holder.getTv.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.getTv.setVisibility(View.INVISIBLE);
            }
        }
        // Each bind replaces the holder's four listeners. The callbacks report the position from
        // the latest bind of this holder.
        if (onClickListener != null) {
            holder.getTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position, "get");
                }
            });
            holder.outTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position, "out");
                }
            });
            holder.inTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position, "in");
                }
            });
            holder.numStringTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(position, "count");
                }
            });
        }
        // Hides the divider view under the last row only. With 3 items, position 2 hides it and
        // positions 0 and 1 show it. Both branches are set because holders are reused.
        if(position == list.size() - 1){
            holder.managerIntegralView.setVisibility(View.GONE);
        }else{
            holder.managerIntegralView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so it tracks whatever the caller's list holds now.
        return list.size();
    }

    /**
     * An inner (non-static) class; its fields are package-private so the binding class can assign
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_manager_integral1)
        ImageView titleIv;
        @BindView(R.id.id_iv_manager_integral2)
        ImageView companyIv;
        @BindView(R.id.id_tv_manager_integral_name)
        TextView nameTv;
        @BindView(R.id.id_tv_manager_integral_company)
        TextView companyTv;
        @BindView(R.id.id_tv_manager_integral_num)
        TextView numTv;
        @BindView(R.id.id_tv_manager_integral_get)
        TextView getTv;
        @BindView(R.id.id_tv_manager_integral_out)
        TextView outTv;
        @BindView(R.id.id_tv_manager_integral_in)
        TextView inTv;
        @BindView(R.id.id_tv_manager_integra_num_string)
        TextView numStringTv;
        @BindView(R.id.id_view_integral_manager2)
        View managerIntegralView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Applies AutoLayout's size scaling to the row's view tree before its fields are
            // bound.
            AutoUtils.autoSize(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
