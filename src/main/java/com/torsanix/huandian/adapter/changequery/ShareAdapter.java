/*
 * Supplies a grid or list with one row per ShareBean. Each row is inflated from item_share, or
 * reused if recycled, and filled from the bean's image resource and text.
 */
package com.torsanix.huandian.adapter.changequery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.changequery.ShareBean;

import java.util.List;

/** The share sheet's targets: icon over name. */
public class ShareAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareBean> list;

    public ShareAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        // The list is stored by reference, not copied, so edits to the caller's list appear after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, but both child views are still found with findViewById on
        // every call because nothing caches them.
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // attaching the row; the AdapterView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.id_iv_share)).setImageResource(list.get(position).getImg());
        ((TextView) convertView.findViewById(R.id.id_tv_share)).setText(list.get(position).getText());
        return convertView;
    }
}
