/*
 * Shows a list of VFactsBanBean.FactsListNew entries in a RecyclerView. Each row shows a child
 * name, part of the account time and a signed, colored amount, plus a divider that is hidden on
 * the last row. onCreateViewHolder inflates the row and the holder binds it. onBindViewHolder then
 * reads the shared list by position.
 */
package com.torsanix.huandian.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.my.VFactsBanBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyFactorPagerRvAdapter extends RecyclerView.Adapter<MyFactorPagerRvAdapter.MyViewHolder> {
    private List<VFactsBanBean.FactsListNew> list;
    private Context context;

    public MyFactorPagerRvAdapter(Context context, List<VFactsBanBean.FactsListNew> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. This context is used for inflation
        // and for the color lookups in onBindViewHolder.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_faceor_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.nameTv.setText(list.get(position).getChildName());
        // accountTime is split on single spaces, and only exactly three parts gives a time. For
        // example, "a b c" shows "b c", while two or four parts show an empty string.
        if (3 == list.get(position).getAccountTime().split(" ").length) {
            holder.timeTv.setText(list.get(position).getAccountTime().split(" ")[1] + " " + list.get(position).getAccountTime().split(" ")[2]);
        } else {
            holder.timeTv.setText("");
        }
        // Any "-" in the amount counts as negative. For example, "-5" is shown unchanged in
        // color_46d282, while "5" becomes "+5" in color_ff5a55.
        if (list.get(position).getAmount().contains("-")) {
            holder.numTv.setText(list.get(position).getAmount());
            holder.numTv.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_46d282));
        } else {
            holder.numTv.setText("+" + list.get(position).getAmount());
            holder.numTv.setTextColor(context.getApplicationContext().getResources().getColor(R.color.color_ff5a55));
        }
        // Hides the divider under the last row only, and sets it again for every other row because
        // holders are reused.
        if(position == list.size() - 1){
            holder.faceorView.setVisibility(View.GONE);
        }else{
            holder.faceorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_faceor_name)
        TextView nameTv;
        @BindView(R.id.id_tv_faceor_time)
        TextView timeTv;
        @BindView(R.id.id_tv_faceor_num)
        TextView numTv;
        @BindView(R.id.id_view_faceor)
        View faceorView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Scales the row with AutoLayout first, then fills the @BindView fields from itemView.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
