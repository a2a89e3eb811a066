/*
 * Shows one of three query tabs in a single container and swaps fragments when the RadioGroup
 * selection changes. Calling rg.check in loadData drives the listener that initEvent attaches, so
 * that listener must already be set for the first tab to appear. The listener records the active
 * tab in type, creates each fragment lazily and passes it to switchContent, which keeps the
 * visible fragment in mFragment. On the second and third tabs, the right-hand TextView shows that
 * fragment's query month as year-dash-month, and tapping it asks the same fragment to open its
 * time picker.
 */
package com.torsanix.huandian.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.fragment.SwapQueryOverFragment;
import com.torsanix.huandian.fragment.SwapQueryTodealFragment;
import com.torsanix.huandian.fragment.SwapQueryUndoFragment;
import com.torsanix.huandian.utils.event.NetSuccEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwapQueryActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.id_right)
    public TextView rightTv;

    /**
     * The fragment currently shown in id_content. It stays null until the first switch, and
     * switchContent uses that null to choose replace over hide/add.
     */
    private BaseFragment mFragment;

    /**
     * Each tab fragment is created on its first selection and reused afterwards, so its queryTime
     * survives later tab changes.
     */
    private SwapQueryTodealFragment swapQueryTodealFragment;
    private SwapQueryOverFragment swapQueryOverFragment;
    private SwapQueryUndoFragment swapQueryUndoFragment;

    int type = 0;   //判断是哪个fragment（0：待处理  1：有时间选择 2：有时间选择）
    /**
     * Nothing in this class writes overTime or undoTime. When one is non-empty, it replaces the
     * current-month label on its tab, but only while that tab's queryTime is empty.
     */
    public String overTime = "";
    public String undoTime = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_swapquery;
    }

    @Override
    protected void loadData() {
        // Checking the first tab runs onCheckedChanged with rb_tips_1, which creates and shows the
        // first fragment and hides the right-hand button.
        rg.check(R.id.rb_tips_1);

    }

    @OnClick(R.id.id_return)
    void returnClick() {
        finish();
    }

    @OnClick(R.id.id_right)
    void rightClick() {
        // type only becomes 1 or 2 after the matching fragment has been created, so the fragment
        // called here is set; type 0 ignores the tap.
        switch (type) {
            case 1:
                swapQueryOverFragment.initTimePickerShow();
                break;
            case 2:
                swapQueryUndoFragment.initTimePickerShow();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initEvent() {
        //注册事件
        registerEventBus();



        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager
                        .beginTransaction();
                switch (i) {
                    case R.id.rb_tips_1:
                        type = 0;
                        if (swapQueryTodealFragment == null)
                        {
                            swapQueryTodealFragment = new SwapQueryTodealFragment();
                        }

                        switchContent( mFragment, swapQueryTodealFragment);
                        rightTv.setVisibility(View.GONE);
                        break;
                    case R.id.rb_tips_2:
                        type = 1;
                        if (swapQueryOverFragment == null)
                        {
                            swapQueryOverFragment = new SwapQueryOverFragment();
                            // Only the second and third fragments get this back-reference to the
                            // activity.
                            swapQueryOverFragment.setActivity(SwapQueryActivity.this);


                        }

                        switchContent( mFragment, swapQueryOverFragment);
                        rightTv.setVisibility(View.VISIBLE);

                        // This branch is taken only for an empty, non-null queryTime. The label
                        // falls back to the current year and month when overTime is empty.
                        // queryTime is then set to the unseparated six-character yyyyMM form, so
                        // later visits take the else branch.
                        if (swapQueryOverFragment.queryTime != null && "".equals(swapQueryOverFragment.queryTime)) {
                            Date currentTime = new Date();//得到当前系统时间
                            rightTv.setText("".equals(overTime) ? (getTimeYear(currentTime) + "-" + getTimeMonth(currentTime)) : overTime);
                            swapQueryOverFragment.queryTime = getTimeYear(currentTime) + getTimeMonth(currentTime);
                        } else {
                            // Requires queryTime to hold at least six characters in yyyyMM order:
                            // characters 0–3 become the year and 4–5 the month, joined with a
                            // dash.
                            rightTv.setText(swapQueryOverFragment.queryTime.substring(0,4) + "-" + swapQueryOverFragment.queryTime.substring(4,6));
                        }
                        break;
                    case R.id.rb_tips_3:
                        type = 2;
                        if (swapQueryUndoFragment == null)
                        {
                            swapQueryUndoFragment = new SwapQueryUndoFragment();
                            swapQueryUndoFragment.setActivity(SwapQueryActivity.this);
                        }

                        switchContent( mFragment, swapQueryUndoFragment);
                        rightTv.setVisibility(View.VISIBLE);
                        // Same month handling as the second tab, but using undoTime and the third
                        // fragment's queryTime.
                        if (swapQueryUndoFragment.queryTime != null && "".equals(swapQueryUndoFragment.queryTime)) {
                            Date currentTime = new Date();//得到当前系统时间
                            rightTv.setText("".equals(undoTime) ? (getTimeYear(currentTime) + "-" + getTimeMonth(currentTime)) : undoTime);
                            swapQueryUndoFragment.queryTime = getTimeYear(currentTime) + getTimeMonth(currentTime);
                        } else {
                            rightTv.setText(swapQueryUndoFragment.queryTime.substring(0,4) + "-" + swapQueryUndoFragment.queryTime.substring(4,6));
                        }
                        break;


                }

            }
        });





    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * @param from 刚显示的Fragment,马上就要被隐藏了
     * @param to 马上要切换到的Fragment，一会要显示
     */
    public void switchContent(BaseFragment from, BaseFragment to){

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first switch uses replace and commitAllowingStateLoss, so the commit still goes
        // through if state has already been saved. Later switches use plain commit.
        if(mFragment == null){

            mFragment = to;
            mFragmentTransaction.replace(R.id.id_content, mFragment);
            mFragmentTransaction.commitAllowingStateLoss();
        }else{
            // No switch happens when to is already shown, or when from and to are of the same
            // class. Callers pass mFragment as from, so from is the fragment being hidden.
            if(mFragment != to&&!from.getClass().equals(to.getClass())){
                mFragment = to;
                // A fragment added once stays attached and is only hidden, so later visits show it
                // again instead of recreating it.
                if(!to.isAdded()){
                    //隐藏当前的fragment，add下一个到Activity中
                    mFragmentTransaction.hide(from).add(R.id.id_content,to).commit();

                }else{
                    //隐藏当前的fragment，显示下一个
                    mFragmentTransaction.hide(from).show(to).commit();

                }
            }

            Log.e("cly","tag --- from : "+from.getClass()+", to : "+to.getClass());
        }
    }

    /**
     * 获取年份
     * @param date
     * @return
     */
    public String getTimeYear(Date date) {
        // A new formatter is built per call, in the default locale and time zone; "yyyy" gives the
        // four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * 获取月份
     * @param date
     * @return
     */
    public String getTimeMonth(Date date) {
        // "MM" zero-pads the month to two digits, which the substring(4,6) parsing in the tab
        // listener depends on.
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    /*
     * EvenBus订阅事件
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netSucc(NetSuccEvent event){

    }


}
