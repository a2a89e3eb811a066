/*
 * The log-viewer tab of the test screen. It builds four Text1ChildFragment pages titled 全部, 成功, 失败
 * and 请求失败, hands them to a TabNestViewpager, and links that pager to the TabLayout. The clear
 * button first empties the LogSave table and then posts a "deleteAll" TextEvent so the child pages
 * reload. The delete must come first, or the pages would reload the old rows.
 */
package com.torsanix.huandian.Text;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsanix.huandian.GreenDao.GreenDaoTool;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.utils.HGRTool;

import java.util.ArrayList;
import java.util.List;

public class Text1Fragment extends BaseFragment {
    @BindView(R.id.fragment_text1_tab)
    TabLayout fragmentText1Tab;
    @BindView(R.id.fragment_text1_view_pager)
    ViewPager fragmentText1ViewPager;
    @BindView(R.id.text_sqlite_clear)
    TextView textSqliteClear;
    Unbinder unbinder;
    @BindView(R.id.text_line)
    LinearLayout textLine;
    private ArrayList<Fragment> fragmentArrayList;
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合


    @Override
    public int getLayoutId() {
        return R.layout.fragment_text1;
    }

    @Override
    public void initData() throws NullPointerException {
        List<String> list_titles = new ArrayList<>();//对应的tab的title

        ArrayList<Fragment> fragments_list = new ArrayList<>();//fragment集合

        list_titles.add("全部");
        list_titles.add("成功");
        list_titles.add("失败");
        list_titles.add("请求失败");

        // Each title both labels its tab and selects its child page's query, so every title must
        // match a case in Text1ChildFragment.
        for (int i = 0; i < list_titles.size(); i++) {

            Text1ChildFragment fragment = Text1ChildFragment.newInstance(list_titles.get(i));

            fragments_list.add(fragment);

            fragmentText1Tab.addTab(fragmentText1Tab
                    .newTab().setText(list_titles.get(i)));
        }


        // The child fragment manager is used because these pages are nested inside this fragment.
        TabNestViewpager mAdapter = new TabNestViewpager(getChildFragmentManager(), fragments_list,
                list_titles);


        fragmentText1ViewPager.setAdapter(mAdapter);
        fragmentText1ViewPager.setOffscreenPageLimit(0);//设置预加载数量

        fragmentText1ViewPager.setCurrentItem(0);//设置初始页

        // Links tab selection and page swipes to each other. The tab labels then come from the
        // adapter's page titles.
        fragmentText1Tab.setupWithViewPager(fragmentText1ViewPager);
        //自定义的适配器绑定tab和viewpage
        fragmentText1Tab.setTabsFromPagerAdapter(mAdapter);

    }

    @OnClick(R.id.text_sqlite_clear)
    public void onViewClicked() {
        GreenDaoTool.deleteAll();
        HGRTool.TextEvent_EvenBus("deleteAll");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
