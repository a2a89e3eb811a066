/*
 * A debug screen with four tabs, titled 返回数据, 用户信息, 环境地址 and 设备信息, backed in that order by
 * Text1Fragment through Text4Fragment via the inner MyPagerAdapter. loadData fills mTitleList and
 * fragmentArrayList before setting the adapter, because the adapter reads both lists by position.
 * After the TabLayout is linked to the ViewPager, each tab gets a custom view inflated from
 * tab_item and showing its title.
 */
package com.torsanix.huandian.Text;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends BaseActivity {
    @BindView(R.id.text_teb)
    TabLayout textTeb;
    @BindView(R.id.text_viewpager)
    ViewPager textViewpager;


    private ArrayList<Fragment> fragmentArrayList;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void loadData() {
        mTitleList.add("返回数据");
        mTitleList.add("用户信息");
        mTitleList.add("环境地址");
        mTitleList.add("设备信息");

        textTeb.addTab(textTeb.newTab().setText(mTitleList.get(0)));
        textTeb.addTab(textTeb.newTab().setText(mTitleList.get(1)));
        textTeb.addTab(textTeb.newTab().setText(mTitleList.get(2)));
        textTeb.addTab(textTeb.newTab().setText(mTitleList.get(3)));


        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new Text1Fragment());
        fragmentArrayList.add(new Text2Fragment());
        fragmentArrayList.add(new Text3Fragment());
        fragmentArrayList.add(new Text4Fragment());


        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), this);
        textViewpager.setAdapter(myPagerAdapter);
        // A limit of 4 keeps all other pages of the four alive, so switching tabs does not rebuild
        // them.
        textViewpager.setOffscreenPageLimit(4);
        textViewpager.setCurrentItem(0);

        textTeb.setupWithViewPager(textViewpager);//此方法就是让tablayout和ViewPager联动
        textTeb.setTabsFromPagerAdapter(myPagerAdapter);

        //自定义视图
        for (int i = 0; i < textTeb.getTabCount(); i++) {
            // This loop runs after setupWithViewPager, which recreates the tabs, so custom views
            // set before that call would be lost.
            TabLayout.Tab tab = textTeb.getTabAt(i);
            tab.setCustomView(myPagerAdapter.getTabView(i));
        }
    }

    /**
     * A non-static inner class, so getItem, getCount and getTabView can read the activity's lists.
     * FragmentPagerAdapter keeps each created fragment in the manager and calls getItem only the
     * first time a position is needed.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private Context context;

        public MyPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        //给tabLayout绑定自定义视图
        public View getTabView(int position) {
            // Inflated with a null parent, so the layout parameters on the tab_item root are not
            // applied.
            View v = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView tv = v.findViewById(R.id.tv_title);
            // position must be a valid index into mTitleList, which holds one title for each
            // fragment.
            tv.setText(mTitleList.get(position).toString());
            return v;
        }
    }
}
