/*
 * Feeds a RecyclerView with partner-store rows, one per CooperationSeller in the list. Each row
 * shows a logo loaded by Glide, a title, a company name and an optional hot badge, and taps report
 * the row's position to the supplied listener. MyViewHolder binds its views through Butter Knife,
 * and the divider under the last row is hidden.
 */
package com.torsanix.huandian.adapter.changequery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.changequery.BusinessSpatnerBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BuinessSpatnerAdapter extends RecyclerView.Adapter<BuinessSpatnerAdapter.MyViewHolder>{


    private Context context;
    private List<BusinessSpatnerBean.CooperationSeller> list;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    public BuinessSpatnerAdapter(Context context, List<BusinessSpatnerBean.CooperationSeller> list, OnItemClickListener onItemClickListener){
        this.context=context;
        this.list=list;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public BuinessSpatnerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is replaced by the parent's context, which Glide then uses in onBindViewHolder.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_buinesspartner,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        RequestOptions option = new RequestOptions();
        // The same image serves as placeholder while loading and as fallback when the logo fails
        // to load.
        option.placeholder(R.mipmap.tuijianlogo);
        option.error(R.mipmap.tuijianlogo);
        Glide.with(context).load(list.get(position).getLogo()).apply(option).into(holder.leftIv);
        holder.storeNameTv.setText(list.get(position).getTitle());
        holder.storeDescTv.setText(list.get(position).getCompanyName());

        // Only the string "1" shows the hot badge; any other value, null included, hides it, which
        // also resets a recycled row.
        if ("1".equals(list.get(position).getIsHot())){
            holder.hotIv.setVisibility(View.VISIBLE);
        }else {
            holder.hotIv.setVisibility(View.GONE);
        }


        // Without a listener no click handler is set, so rows are not clickable; the bound
        // position is captured for the callback.
        if (onItemClickListener!=null){
            holder.businessRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

        // Hides the divider under the final row only, e.g. with 3 items position 2 hides it and
        // positions 0 and 1 show it.
        if (position == list.size()-1){
            holder.businessView.setVisibility(View.GONE);
        }else {
            holder.businessView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_left)
        ImageView leftIv;
        @BindView(R.id.tv_store_name)
        TextView storeNameTv;
        @BindView(R.id.tv_store_desc)
        TextView storeDescTv;
        @BindView(R.id.id_iv_business_hot)
        ImageView hotIv;
        @BindView(R.id.id_rl_business)
        RelativeLayout businessRl;
        @BindView(R.id.id_view_business)
        View businessView;

        public MyViewHolder(View itemView){
            super(itemView);
            // Scales the item view with AutoUtils before Butter Knife binds the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this,itemView);
        }


    }
}
