/*
 * Hosts the app's four-page home screen: a ViewPager of fragments kept in step with a bottom
 * CommonTabLayout, where tab taps, page swipes, activity results and EventBus events switch pages
 * and update currItem. On load it registers for events, routes an optional deep link from the
 * "js_uri" extra, builds the pages, starts an update check and fetches a dictionary of app codes
 * that it stores in HuanDianApplication.sDataKeeper. initEvent fills a PhoneInforBean with device
 * details through a chain of runtime permission requests (phone state, then location, then
 * Bluetooth), with each later step posted to the main thread, and uploads the bean when the chain
 * ends. The static tab layout and icon arrays let the static setPoint swap the last tab's icons.
 */
package com.torsanix.huandian.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.WebViewActivity;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.home.AllAppCodeBean;
import com.torsanix.huandian.bean.home.PhoneInforBean;
import com.torsanix.huandian.dto.VersionDataDto;
import com.torsanix.huandian.fragment.ChangeFragment;
import com.torsanix.huandian.fragment.MyFragment;
import com.torsanix.huandian.fragment.PriceChangeFragment;
import com.torsanix.huandian.fragment.integral.ManagerIntegralFragment;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.AppManager;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ViewFindUtils;
import com.torsanix.huandian.utils.event.JumpEvent;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.event.RealNameEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UpdateAppUtils;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.id_vp_home)
    public ViewPager homeVp;
    /**
     * One instance per page, created once in toBegin and reused if toBegin runs again; the same
     * references are used to reload data on page change and on refresh events.
     */
    private ManagerIntegralFragment managerIntegralFragment;
    public ChangeFragment faBuChangeFragment;
    private PriceChangeFragment priceChangeFragment;
    private MyFragment myFragment;

    /**
     * Static and public so the static setPoint can rebuild the tabs; it is assigned in toBegin and
     * set to null in onDestroy, so setPoint only works between those two calls.
     */
    public static CommonTabLayout mTabLayout;
    /**
     * mTabEntities, mTitles and both icon arrays are parallel by index and follow the page order
     * of mFragments: 0 points exchange, 1 points manager, 2 exchange price board, 3 my account;
     * mTabEntities is rebuilt from the other three by toBegin and setPoint.
     */
    private static ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private static String[] mTitles = {"积分互换", "积分管家", "互换牌价", "我的"};
    private static int[] mIconUnselectIds = {R.mipmap.homefabu, R.mipmap.homebangding,
            R.mipmap.homepaijia, R.mipmap.homewode};
    private static int[] mIconSelectIds = {R.mipmap.homefabupress, R.mipmap.homebangdingpress,
            R.mipmap.homepaijiapress, R.mipmap.homewodepress};
    private View mDecorView;
    /**
     * Index of the page last made current. onTabSelect leaves it unchanged when it diverts to
     * login, which lets the cancel branch of onActivityResult restore that page, and refresh uses
     * it to choose which fragment reloads.
     */
    public int currItem;//计算点击的位置
    private PhoneInforBean phoneInforBean;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first back press always shows the toast.
     */
    private long exitTime;
    /**
     * Set from the server's "necessary" flag in initCheckVersion; while true, onResume checks for
     * the update again each time the activity comes back.
     */
    private boolean isForce = false;//用于判断是否强制更新

    /**
     * Pages in tab order; cleared and refilled by toBegin, and read by MyPagerAdapter for both
     * count and items.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    protected void loadData() {
        registerEventBus();
        // A deep link passed in this extra is parsed and routed by initUri before the tabs are
        // built; when the extra is absent, nothing is opened.
        String js_uri = getIntent().getStringExtra("js_uri");
        if (js_uri != null) {
            LogUtil.e("js_uri", "" + js_uri);
            Uri uriAndroid = Uri.parse(js_uri);
            initUri(uriAndroid);
        }
        // Builds the pages and tabs and starts the version check; the app-code request below runs
        // after it, so the pages may show before the dictionary values are stored.
        toBegin();

        final Map<String, String> params = new HashMap<>();
        // Fetches the app-code dictionary through the base class's OkHttpUtils and stores selected
        // values in sDataKeeper, where other code, and toSubmit here, read them by key.
        OkHttpUtils(Interface.getAllAppCode(), params, AllAppCodeBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                AllAppCodeBean allAppCodeBean = (AllAppCodeBean) response;
                // The seven values stored under the "…_cv" and "child_id_phone_type" keys are read
                // with no null checks on their parent entries, while the five entries below are
                // optional and stored only when present.
                String child_id = allAppCodeBean.getPhoneTypeAndroid().getChild_id();
                String phone_type_cv = allAppCodeBean.getPhoneTypeAndroid().getChild_value();
                String plat_cv = allAppCodeBean.getTotalPlatForm().getChild_value();
                String authorize_object_cv = allAppCodeBean.getAppLogin().getChild_value();
                String nation_cv = allAppCodeBean.getNationChina().getChild_value();
                String login_field_cv = allAppCodeBean.getLoginTypePhoneLogin().getChild_value();
                String pwd_type_cv = allAppCodeBean.getPwdTypeLoginPwd().getChild_value();
                // When an optional entry is missing from the response, its key is not written, so
                // any value already in sDataKeeper (for example the fallback URLs seeded by
                // initEvent) stays in place.
                if (allAppCodeBean.getQuotationUpdateTime() != null) {
                    String quotation_update_time_cv = allAppCodeBean.getQuotationUpdateTime().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("query_all_order_by_page", quotation_update_time_cv);
                }
                if (allAppCodeBean.getChangeItemUrl() != null) {
                    String changeItemUrl = allAppCodeBean.getChangeItemUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("repossession", changeItemUrl);
                }
                if (allAppCodeBean.getChangeOrderUrl() != null) {
                    String changeOrderUrl = allAppCodeBean.getChangeOrderUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("barter_orders", changeOrderUrl);
                }
                if (allAppCodeBean.getExchangerUrl() != null) {
                    String exchangerUrl = allAppCodeBean.getExchangerUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("myaddress", exchangerUrl);
                }
                if (allAppCodeBean.getSwitchGuessLikeAndroid() != null) {
                    String guesslikestring = allAppCodeBean.getSwitchGuessLikeAndroid().getChild_value();
                    HuanDianApplication.sDataKeeper.put("guesslike", guesslikestring);
                }
                //字典存储
                HuanDianApplication.sDataKeeper.put("authorize_object_cv", authorize_object_cv);
                HuanDianApplication.sDataKeeper.put("login_field_cv", login_field_cv);
                HuanDianApplication.sDataKeeper.put("pwd_type_cv", pwd_type_cv);
                HuanDianApplication.sDataKeeper.put("nation_cv", nation_cv);
                HuanDianApplication.sDataKeeper.put("plat_cv", plat_cv);
                HuanDianApplication.sDataKeeper.put("phone_type_cv", phone_type_cv);
                HuanDianApplication.sDataKeeper.put("child_id_phone_type", child_id);
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                // Both failure paths only dismiss the loading indicator; nothing is written to
                // sDataKeeper and there is no retry.
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String message) {
                dismissLoading();
            }
        });
    }

    /**
     * Selects theme colors over a transparent status bar in setStatusBarNew; it starts true and is
     * not changed in this class.
     */
    private boolean useThemestatusBarColor = true;//是否使用特殊的标题栏背景颜色，如果不使用则使用透明色值

    /**
     * Sets up pages, tabs and both listeners, then selects page 0 and starts the update check;
     * each fragment is created only once and given this activity through setActivity.
     */
    private void toBegin() {
        mDecorView = getWindow().getDecorView();
        if (faBuChangeFragment == null) {
            faBuChangeFragment = new ChangeFragment();
            faBuChangeFragment.setActivity(this);
        }
        if (managerIntegralFragment == null) {
            managerIntegralFragment = new ManagerIntegralFragment();
            managerIntegralFragment.setActivity(this);
        }
        if (priceChangeFragment == null) {
            priceChangeFragment = new PriceChangeFragment();
            priceChangeFragment.setActivity(this);
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
            myFragment.setActivity(this);
        }
        // Clearing before adding keeps the list at exactly four pages if toBegin runs again, so
        // indices still match mTitles.
        mFragments.clear();
        mFragments.add(faBuChangeFragment);
        mFragments.add(managerIntegralFragment);
        mFragments.add(priceChangeFragment);
        mFragments.add(myFragment);
        // mTabEntities is static, so it is cleared before refilling to avoid duplicate tabs across
        // instances or repeated calls.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The adapter reads mFragments live, so the list must be filled before the pager asks for
        // pages.
        homeVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page's fragment attached, so switching pages
        // does not recreate them; data still reloads through onPageSelected.
        homeVp.setOffscreenPageLimit(4);
        LogUtil.e("开始了", "开始了");
        // The tab strip is looked up from the window's decor view instead of through a view
        // binding, and its reference is kept in the static field.
        mTabLayout = ViewFindUtils.find(mDecorView, R.id.id_cl_home);
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                switch (pos) {
                    case 0:
                        homeVp.setCurrentItem(0);
                        currItem = 0;
                        break;
                    case 1:
                        // When validationToken() returns true, toLogin(1) is called and the method
                        // returns before the page or currItem change, so the pager stays on the
                        // previous page; tab 3 works the same way.
                        if (HuanDianApplication.validationToken()) {
                            //跳转到登录页面
                            toLogin(1);
                            return;
                        }
                        currItem = 1;
                        break;
                    case 2:
                        homeVp.setCurrentItem(2);
                        currItem = 2;
                        break;
                    case 3:
                        if (HuanDianApplication.validationToken()) {
                            //跳转到登录页面
                            toLogin(3);
                            return;
                        }
                        currItem = 3;
                        break;
                }
                // Reached for every tab other than a diverted login; for tabs 0 and 2 this repeats
                // the setCurrentItem already done in the case.
                homeVp.setCurrentItem(pos);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes and every setCurrentItem call arrive here, so this is the single place that syncs
        // the tab strip, currItem, the status bar and the data reload for the new page.
        homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes by swiping rather than by a
                // tab tap.
                mTabLayout.setCurrentTab(position);
                switch (position) {
                    case 0:
                        currItem = 0;
                        LogUtil.e("currItem", "currItem现在为  : " + currItem);
                        // Pages 0 to 2 use the white status bar; page 3 passes false for the
                        // primary color.
                        setStatusBarNew(true);
                        // Each time page 0 becomes current, its banner and app code are loaded
                        // again; refresh triggers the same calls for a "HomeActivity" message.
                        if (faBuChangeFragment != null) {
                            //提交到发布页面
                            faBuChangeFragment.initBanner();
                            faBuChangeFragment.getAppCode();
                        }
                        break;
                    case 1:
                        currItem = 1;
                        LogUtil.e("currItem", "currItem现在为  : " + currItem);
                        setStatusBarNew(true);
                        if (managerIntegralFragment != null)
                            //提交到绑定
                            managerIntegralFragment.initGetData();
                        break;
                    case 2:
                        currItem = 2;
                        LogUtil.e("currItem", "currItem现在为  : " + currItem);
                        setStatusBarNew(true);
                        if (priceChangeFragment != null) {
                            //提交到拍卖
                            priceChangeFragment.doGetData();
                        }
                        break;
                    case 3:
                        currItem = 3;
                        LogUtil.e("currItem", "currItem现在为  : " + currItem);
                        setStatusBarNew(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on page 0; currItem and the tab are set explicitly as well, because the pager may
        // not call onPageSelected when the item is already 0.
        homeVp.setCurrentItem(0);
        currItem = 0;
        mTabLayout.setCurrentTab(0);
        LogUtil.e("开始了", "开始了界面跳转到" + currItem);
        initCheckVersion();
    }

    @Override
    protected void onResume() {
        // With isForce true the update is still pending, so the check runs again on each resume
        // until the server stops reporting a forced update.
        if (isForce) {
            initCheckVersion();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference drops the link from the shared field to the tab view once
        // this activity is destroyed.
        mTabLayout = null;
    }

    @Override
    public void initEvent() {
        // When "repossession" is unset, empty or "0", all three web page keys get fixed fallback
        // URLs; the app-code response overwrites them later when it carries those entries.
        if (HuanDianApplication.sDataKeeper.get("repossession", "") == null ||
                HuanDianApplication.sDataKeeper.get("repossession", "").equals("0") ||
                HuanDianApplication.sDataKeeper.get("repossession", "").length() == 0) {
            HuanDianApplication.sDataKeeper.put("repossession", "http:\\/\\/change.shop.example\\/recovery\\/init\\/index");
            HuanDianApplication.sDataKeeper.put("barter_orders", "http:\\/\\/change.shop.example\\/user\\/Personal\\/index");
            HuanDianApplication.sDataKeeper.put("myaddress", "http:\\/\\/change.shop.example\\/market\\/init\\/addreslists");
        }
        // The bean is reused across calls; fields that need no permission are filled here, and the
        // permission chain started by toChenkRead fills the rest.
        if (phoneInforBean == null) {
            phoneInforBean = new PhoneInforBean();
        }
        // Empty strings are the defaults when sDataKeeper has no value for a key.
        phoneInforBean.setUser_seq(HuanDianApplication.sDataKeeper.get("userseq", ""));
        phoneInforBean.setPhone_uuid(HuanDianApplication.sDataKeeper.get("jpushidstring", ""));
        phoneInforBean.setPhone_device(SysUtil.getPhoneDevice());
        phoneInforBean.setPhone_product(SysUtil.getPhoneModel());
        phoneInforBean.setPhone_brand(SysUtil.getPhoneBrand());
        phoneInforBean.setPhone_model(SysUtil.getPhoneModel());
        phoneInforBean.setPhone_px(SysUtil.getPhonePx());
        //操作系统
        phoneInforBean.setPhone_sys_name("Android");
        phoneInforBean.setPhone_sys_version(SysUtil.getSysVersion());
        phoneInforBean.setPhone_sys_language(SysUtil.getSysLanguage());
        phoneInforBean.setNet_ip(SysUtil.getLoginIp());
        phoneInforBean.setApp_version(SysUtil.getAppVersion());
        // These come from values stored by the app-code response, which may not have arrived yet;
        // toSubmit reads the same two keys again from sDataKeeper when it builds the request.
        phoneInforBean.setChild_id_phone_type(HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
        phoneInforBean.setPhone_type_cv(HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
        //版本信息,此处应该为空
        phoneInforBean.setPhone_info("");
        //检查读取手机码
        toChenkRead();
    }

    /**
     * First link of the chain toChenkRead → toChenkLocation → toCheckBlue → toSubmit: each link
     * fills its fields on grant or sets them to "" on denial, then posts the next link, so the
     * upload always runs once and only after every field is set.
     */
    private void toChenkRead() {
        // On API levels below M, permissions are granted at install time, so the values are read
        // directly without a runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.READ_PHONE_STATE)
                            .build(),
                    new AcpListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onGranted() {
                            //获取手机码
                            phoneInforBean.setPhone_imei(SysUtil.getImei());
                            phoneInforBean.setPhone_sn(SysUtil.getSn());
                            phoneInforBean.setPhone_net_communications(SysUtil.getCommunications());
                            // The next step is posted to the main looper because the Acp callbacks
                            // might not run on the main thread, and the next step starts another
                            // permission request.
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toChenkLocation();
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            // On denial, the fields become empty strings instead of staying unset,
                            // so toSubmit sends a value for every parameter.
                            phoneInforBean.setPhone_imei("");
                            phoneInforBean.setPhone_sn("");
                            phoneInforBean.setPhone_net_communications("");
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toChenkLocation();
                                }
                            });
                        }
                    });
        } else {
            //获取手机码
            phoneInforBean.setPhone_imei(SysUtil.getImei());
            phoneInforBean.setPhone_sn(SysUtil.getSn());
            phoneInforBean.setPhone_net_communications(SysUtil.getCommunications());
            Handler toMain = new Handler(Looper.getMainLooper());
            toMain.post(new Runnable() {
                public void run() {
                    toChenkLocation();
                }
            });
        }
    }

    /**
     * Second link: reads longitude and latitude when location permission is granted, otherwise
     * sets both to "", then posts toCheckBlue.
     */
    private void toChenkLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            .build(),
                    new AcpListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onGranted() {
                            //获取经纬度
                            phoneInforBean.setNet_longitude(SysUtil.getLongitude());
                            phoneInforBean.setNet_latitude(SysUtil.getLatitude());
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toCheckBlue();
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            phoneInforBean.setNet_longitude("");
                            phoneInforBean.setNet_latitude("");
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toCheckBlue();
                                }
                            });
                        }
                    });
        } else {
            //获取经纬度
            phoneInforBean.setNet_longitude(SysUtil.getLongitude());
            phoneInforBean.setNet_latitude(SysUtil.getLatitude());
            Handler toMain = new Handler(Looper.getMainLooper());
            toMain.post(new Runnable() {
                public void run() {
                    toCheckBlue();
                }
            });
        }
    }

    /**
     * Third link: reads the phone user name when the Bluetooth permissions are granted, otherwise
     * sets it to "", then posts toSubmit, which ends the chain.
     */
    private void toCheckBlue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Acp.getInstance(HuanDianApplication.getMyApplicationContext()).request(
                    new AcpOptions.Builder()
                            .setPermissions(Manifest.permission.BLUETOOTH,
                                    Manifest.permission.BLUETOOTH_ADMIN)
                            .build(),
                    new AcpListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onGranted() {
                            //获取设备名称
                            phoneInforBean.setPhone_username(SysUtil.getPhoneUsername());
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toSubmit();
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            phoneInforBean.setPhone_username("");
                            Handler toMain = new Handler(Looper.getMainLooper());
                            toMain.post(new Runnable() {
                                public void run() {
                                    toSubmit();
                                }
                            });
                        }
                    });
        } else {
            //获取设备名称
            phoneInforBean.setPhone_username(SysUtil.getPhoneUsername());
            Handler toMain = new Handler(Looper.getMainLooper());
            toMain.post(new Runnable() {
                public void run() {
                    toSubmit();
                }
            });
        }
    }

    /**
     * Copies every bean field into the request parameters and posts them once; the result is only
     * logged, with no retry on failure.
     */
    private void toSubmit() {
        if (phoneInforBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_seq", phoneInforBean.getUser_seq());
            params.put("phone_uuid", phoneInforBean.getPhone_uuid());
            params.put("phone_imei", phoneInforBean.getPhone_imei());
            params.put("phone_sn", phoneInforBean.getPhone_sn());
            params.put("phone_device", phoneInforBean.getPhone_device());
            params.put("phone_product", phoneInforBean.getPhone_product());
            params.put("phone_brand", phoneInforBean.getPhone_brand());
            params.put("phone_username", phoneInforBean.getPhone_username());
            params.put("phone_model", phoneInforBean.getPhone_model());
            params.put("phone_px", phoneInforBean.getPhone_px());
            params.put("phone_sys_name", phoneInforBean.getPhone_sys_name());
            params.put("phone_sys_version", phoneInforBean.getPhone_sys_version());
            params.put("phone_sys_language", phoneInforBean.getPhone_sys_language());
            params.put("phone_net_communications", phoneInforBean.getPhone_net_communications());
            params.put("net_ip", phoneInforBean.getNet_ip());
            params.put("net_longitude", phoneInforBean.getNet_longitude());
            params.put("net_latitude", phoneInforBean.getNet_latitude());
            params.put("app_version", phoneInforBean.getApp_version());
            // Read from sDataKeeper here rather than from the bean, so a value stored by the
            // app-code response after initEvent filled the bean is still sent.
            params.put("child_id_phone_type", HuanDianApplication.sDataKeeper.get("child_id_phone_type", ""));
            params.put("phone_type_cv", HuanDianApplication.sDataKeeper.get("phone_type_cv", ""));
            params.put("phone_info", phoneInforBean.getPhone_info());
            // A null result class is passed because the response body is not used.
            OkHttpUtils(Interface.getLoginDevEnvBody(), params, null, new JsonRespons() {
                                @Override
                                public <T> void onSuccessCallback(int statusCode, T response) {
                                    LogUtil.e("cly", "設備信息上傳成功");
                                }

                                @Override
                                public void onFailureCallback(int statusCode, String head) {
                                    LogUtil.e("cly", "設備信息上傳失敗");
                                }

                                @Override
                                public void onErroCallback(int code, String message) {
                                    LogUtil.e("cly", "設備信息上傳失敗");
                                }
                            }
            );
        }
    }

    /**
     * 获取升级版本
     */
    public void initCheckVersion() {
        // Sends the platform and the current version name; the server decides whether an update is
        // needed and whether it is forced.
        Map<String, String> params = new HashMap<>();
        params.put("plat", "android");
        params.put("versionno", SysUtil.getAppVersionName(getApplicationContext()));

        OkHttpUtils(Interface.getCheckVersionBody(), params, VersionDataDto.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                if (response != null) {
                    VersionDataDto updateDto = (VersionDataDto) response;
                    // An update starts only when both result and needupdate are non-null and
                    // needupdate equals "YES"; if "necessary" is null, nothing happens and isForce
                    // keeps its previous value.
                    if (updateDto.getResult() != null &&
                            updateDto.getResult().getNeedupdate() != null &&
                            "YES".equals(updateDto.getResult().getNeedupdate())) {
                        //需要更新
                        //判断强制更新还是普通更新
                        if (updateDto.getResult().getNecessary() != null) {
                            // Any "necessary" value other than "YES" gives a normal update and
                            // clears isForce, which stops the recheck in onResume.
                            if ("YES".equals(updateDto.getResult().getNecessary())) {
                                //强制更新
                                isForce = true;
                                updateApp(updateDto.getResult().getUrl(), updateDto.getResult().getNewestversion(), true);
                            } else {
                                //普通更新
                                isForce = false;
                                updateApp(updateDto.getResult().getUrl(), updateDto.getResult().getNewestversion(), false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String message) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK, request codes 0–3 select the page with the same index.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    homeVp.setCurrentItem(0);
                    currItem = 0;
                    break;
                case 1:
                    homeVp.setCurrentItem(1);
                    currItem = 1;
                    break;
                case 2:
                    homeVp.setCurrentItem(2);
                    currItem = 2;
                    break;
                case 3:
                    currItem = 3;
                    homeVp.setCurrentItem(3);
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            LogUtil.e("？？？？？", "？？？？？" + currItem);
            // On cancel, the pager and the tab strip go back to currItem, which onTabSelect left
            // unchanged when it diverted to login, so the previously shown page and tab return.
            homeVp.setCurrentItem(currItem);
            mTabLayout.setCurrentTab(currItem);
        }
    }

    /**
     * Serves pages straight from mFragments and titles from mTitles; both have four entries, so
     * positions 0 to 3 are valid for each.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 升级版本
     *
     * @param apkUpdateUrl 安装包地址
     * @param newVersion   最新版本名
     * @param isForce      是否强制更新
     */
    private void updateApp(String apkUpdateUrl, String newVersion, boolean isForce) {
        // The isForce parameter shadows the field of the same name; the server's version name, APK
        // path and force flag are handed to UpdateAppUtils, which shows the prompt.
        UpdateAppUtils.from(this)
                .checkBy(1001)
                .serverVersionCode(1)
                .serverVersionName(newVersion)
                .apkPath(apkUpdateUrl)
                .showNotification(true)
                .updateInfo(null)
                .downloadBy(1004)
                .isForce(isForce)
                .update(isForce);
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarNew(boolean mark) {
        // Only runs on API M and above; below it the status bar is left unchanged. mark true gives
        // white, false gives color_primary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (useThemestatusBarColor) {
                if (mark) {
                    getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.white));
                } else {
                    getWindow().setStatusBarColor(getApplicationContext().getResources().getColor(R.color.color_primary));//深颜色
                }
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);//透明色
            }
            // This call replaces the flags set just above with only
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks the system for dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //个人中心未实名认证的绿点
    public static void setPoint() {
        // Any value other than "YES" under "realnamestring", including the empty default, selects
        // the icons for index 3 that show the green dot; only "YES" restores the plain icons.
        if (!"YES".equals(HuanDianApplication.sDataKeeper.get("realnamestring", ""))) {
            //这里更换为绿色的点
            mIconUnselectIds[3] = R.mipmap.homewode1;
            mIconSelectIds[3] = R.mipmap.homewodepress1;
        } else {
            mIconUnselectIds[3] = R.mipmap.homewode;
            mIconSelectIds[3] = R.mipmap.homewodepress;
        }
        // The static icon arrays were changed in place, so the whole tab list is rebuilt from them
        // and handed to the tab layout again; the new icons also persist for later rebuilds in
        // toBegin.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.notifyDataSetChanged();
    }

    /**
     * 实名认证事件接收
     *
     * @param realNameEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void realName(RealNameEvent realNameEvent) {
        // Forwards a real-name change only to the "my" page; the tab icons are changed separately
        // through setPoint.
        LogUtil.e("hgr===", realNameEvent.getMessage());
        if (myFragment != null) {
            myFragment.toRefreshRealName();
        }
    }

    /**
     * 事件接收
     *
     * @param netSuccEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NetSuccEvent netSuccEvent) {
        //只处理发给HomeActivity的刷新消息
        if ("HomeActivity".equals(netSuccEvent.getMessage())) {
            //请求数据
            switch (currItem) {
                // Reloads only the page that is currently shown, with the same calls
                // onPageSelected makes; page 3 just logs and reloads nothing.
                case 0:
                    LogUtil.e("hgr===", "Home_change");
                    //提交到发布页面
                    if (faBuChangeFragment != null) {
                        faBuChangeFragment.initBanner();
                        faBuChangeFragment.getAppCode();
                    }
                    break;
                case 1:
                    LogUtil.e("hgr===", "Home_bind");
                    if (managerIntegralFragment != null)
                        //提交到绑定
                        managerIntegralFragment.initGetData();
                    break;
                case 2:
                    LogUtil.e("hgr===", "Home_price");
                    if (priceChangeFragment != null) {
                        //提交到拍卖
                        priceChangeFragment.doGetData();
                    }
                    break;
                case 3:
                    LogUtil.e("hgr===", "Home_my");
                    break;
            }
        }
    }

    /**
     * Moves to the page index carried by the event and updates currItem and the tab strip; unlike
     * a tab tap, no login check runs here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEvent jumpEvent) {
        //跳转到不同的页面
        int index = jumpEvent.getIndex();
        LogUtil.e("currItem", "currItem现在为  JumpEvent: " + index);
        LogUtil.e("currItem", "currItem现在为  JumpEvent后: " + currItem);
        currItem = index;
        homeVp.setCurrentItem(index);
        mTabLayout.setCurrentTab(index);
    }

    /**
     * Handles only the back key: a second press within two seconds of the toast exits; all other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms shows the toast and stores 10,000; a press at 11,500
            // gives 1,500, which is not above 2000, so the app exits; a press at 12,500 would give
            // 2,500 and show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                // After finishing this activity and calling AppManager.AppExit, the process is
                // killed and the JVM exited, so the return below is never reached on this path.
                finish();
                AppManager.AppExit(this);
                // 杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理外部链接跳转到积分商城等网页
     */
    private void initUri(Uri uriAndroid) {
        // Opens a web page for deep links whose host is "integralmall" or "unitepoints"; any other
        // host is ignored.
        LogUtil.e("uri", "" + uriAndroid);
        if (uriAndroid == null) {
            return;
        }
        // The target page comes from the "url" query parameter; the URI fragment is appended after
        // "#", because it belongs to the link itself and is not part of that parameter.
        String host = uriAndroid.getHost();
        String params = uriAndroid.getQueryParameter("url");
        String fragment = uriAndroid.getFragment();
        if (fragment != null) {
            params = params + "#" + fragment;
        }
        // getXmlUrl receives the combined string and its result decides whether the page is opened
        // at all; it is evaluated before the host is checked.
        boolean judge = getXmlUrl("" + params);
        // Both hosts open WebViewActivity the same way, with the combined URL as "webInfo" and an
        // empty "webTitle".
        if ("integralmall".equals(host)) {
            if (judge) {
                Map<String, String> paramsS = new HashMap<>();
                paramsS.put("webInfo", params);
                paramsS.put("webTitle", "");
                openActivity(WebViewActivity.class, paramsS);
            }
        } else if ("unitepoints".equals(host)) {
            if (judge) {
                Map<String, String> paramsS = new HashMap<>();
                paramsS.put("webInfo", params);
                paramsS.put("webTitle", "");
                openActivity(WebViewActivity.class, paramsS);
            }
        }
    }
}
