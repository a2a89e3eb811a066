/*
 * Shows a list of strings in a ListView, one per row, each row a TextView inflated from item_text
 * or reused when the ListView passes back an old row.
 */
package com.torsanix.huandian.Text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanix.huandian.R;

import java.util.List;

/** One line of text a row. */
public class Text2FragmentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stored as given, so changes to the caller's list show after notifyDataSetChanged.
     */
    private final List<String> list;

    public Text2FragmentAdapter(Context context, List<String> list) {
        this.context = context;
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // while leaving the ListView to add it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
