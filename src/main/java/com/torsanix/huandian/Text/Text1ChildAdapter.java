package com.torsanix.huandian.Text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanix.huandian.GreenDao.LogSave;
import com.torsanix.huandian.R;

import java.util.List;

/** One logged request or reply a row: its time, then its text. */
public class Text1ChildAdapter extends BaseAdapter {
    private final Context context;
    private final List<LogSave> list;

    public Text1ChildAdapter(Context context, List<LogSave> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getTime() + "\n" + list.get(position).getContent());
        return convertView;
    }
}
