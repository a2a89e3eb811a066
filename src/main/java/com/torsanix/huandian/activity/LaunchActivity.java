/*
 * Splash screen that waits 2000 ms and then picks one of three paths: forward a launching URI to
 * HomeActivity, go straight home when the stored version name matches the installed one, or hide
 * the splash images and show a three-page guide pager. On the guide's last page a text button
 * replaces the next arrow, and both call toHome. toHome saves the installed version name under
 * "iffirststring", so the guide is skipped on later launches of that version. onDestroy clears the
 * handler's queue so the delayed runnable cannot run after the screen is gone.
 */
package com.torsanix.huandian.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.APKVersionCodeUtils;

import java.util.HashMap;
import java.util.Map;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.id_vp_home)
    ViewPager homeVp;
    @BindView(R.id.id_view_home)
    TextView homeView;
    @BindView(R.id.id_iv_top)
    ImageView ivTop;
    @BindView(R.id.id_iv_bot)
    ImageView ivBot;
    @BindView(R.id.id_iv_next)
    ImageView ivNext;
    private Handler handler;
    /**
     * Delay in milliseconds before the launch decision runs.
     */
    private final int SPLASH_DISPLAY_LENGHT = 2000;
    /**
     * Guide page images; their count drives both getCount and the last-page check in
     * onPageSelected.
     */
    private static final int[] CONTENT = new int[]{R.mipmap.launching01,
            R.mipmap.launching02, R.mipmap.launching03};

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void loadData() {
        // Clears the "ifdialogstring" entry on every launch.
        HuanDianApplication.sDataKeeper.remove("ifdialogstring");
        // Screen size is read only for logging.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.e("hgr===", String.valueOf(screenWidth));
        Log.e("hgr===", String.valueOf(screenHeight));
        homeVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CONTENT.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page inflates a new item view and adds it to the container; destroyItem
                // removes that same view, and isViewFromObject matches by identity.
                View view = View.inflate(mContext, R.layout.activity_home_item, null);
                Glide.with(getApplicationContext())
                        .load(CONTENT[position])
                        .into(((ImageView) view.findViewById(R.id.id_iv_home)));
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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setStatusBarColor needs API 21, so the transparent status bar and layout flags apply
        // only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Together with the transparent status bar, these flags lay content out underneath the
            // status bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initEvent() {
        // Created on the main thread, so the delayed runnable also runs there and may touch views.
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                /**判断是是通过网页进入*/
                Uri uri = LaunchActivity.this.getIntent().getData();
                // Non-null intent data means the activity was opened from a link; its string goes
                // to HomeActivity under the key "js_uri".
                if(LaunchActivity.this.getIntent().getData() != null){
                    Log.e("data",uri.toString());
                    Map<String, String> map = new HashMap<>();
                    map.put("js_uri",uri.toString());
                    openActivity(HomeActivity.class,map);
                    finish();
                } else{
                    /**判断是否是第一次安装，引导页意思*/
                    String batNameString = APKVersionCodeUtils.getVerName(getApplicationContext());
                    String ifstString = HuanDianApplication.sDataKeeper.get("iffirststring", "");
                    if (batNameString.equals(ifstString)) {
                        openActivity(HomeActivity.class);
                        finish();
                    } else {
                        // Only switches views while the bound views are still set, since this runs
                        // 2000 ms after initEvent.
                        if (ivTop != null && homeVp != null && homeView != null && ivNext != null) {
                            ivTop.setVisibility(View.GONE);
                            ivBot.setVisibility(View.GONE);
                            homeVp.setVisibility(View.VISIBLE);
                            ivNext.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }, SPLASH_DISPLAY_LENGHT);

        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 is the last and shows the text button. Positions 0
                // and 1 bring back the next arrow when the user swipes back.
                if (CONTENT.length == position + 1) { // 判断是否是最后一页，若是则显示按钮
                    homeView.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.GONE);

                } else if (position == 0 || 1 == position) {
                    homeView.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.id_view_home, R.id.id_iv_next})
    void toHome() {
        // Saving the version name marks the guide as seen for this version.
        HuanDianApplication.sDataKeeper.put("iffirststring", APKVersionCodeUtils.getVerName(getApplicationContext()));
        openActivity(HomeActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending splash runnable so it cannot open HomeActivity after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
