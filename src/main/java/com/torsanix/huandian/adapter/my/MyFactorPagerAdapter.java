/*
 * Supplies a ViewPager with one freshly inflated page per FactsList entry. instantiateItem adds
 * the page to the container and returns it as its key, destroyItem removes that same view, and
 * isViewFromObject matches by identity.
 */
package com.torsanix.huandian.adapter.my;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.my.MyFactorBean;

import java.util.List;

/** One card per factor: its name and amount. */
public class MyFactorPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<MyFactorBean.FactsList> list;

    public MyFactorPagerAdapter(Context context, List<MyFactorBean.FactsList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null root ignores the layout_ attributes on the item's root, so the
        // container's default layout params apply.
        View view = View.inflate(context, R.layout.item_faceor_page, null);
        ((TextView) view.findViewById(R.id.id_tv_faceor_page_name)).setText(list.get(position).getFactName());
        ((TextView) view.findViewById(R.id.id_tv_faceor_page_num)).setText(list.get(position).getAmount());
        // The pager expects instantiateItem to add the page itself; the returned view is the key
        // that destroyItem and isViewFromObject receive.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so changed
        // amounts show at the cost of re-inflating each page.
        return POSITION_NONE;
    }
}
