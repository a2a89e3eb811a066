/*
 * Runs the points-exchange screen: the user picks one kind of points to give (the out side) and
 * one to receive (the in side), types amounts, and can fill the largest amount, run a trial
 * calculation, swap the sides, or publish an order through a confirm dialog. Choices arrive
 * through SearchIntegralActivity results in onActivityResult or through EventBus events in
 * ManagerToChange; each then calls toQueryPrecision, which stores the decimal precision and
 * minimum unit that judgeOutIn enforces on every edit. The two PointsList beans, their pointType
 * strings and currFrom are shared by these paths. initData must run before the timer can fire,
 * because it creates the Handler the timer posts to; onDestroy undoes the EventBus registration
 * and the timer. The screen also shows a banner and a news ticker, refreshed every 40 seconds, and
 * it pads the form while the soft keyboard is open.
 */
package com.torsanix.huandian.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.activity.BannerWebViewAcitivty;
import com.torsanix.huandian.activity.BusinesPartnerActivity;
import com.torsanix.huandian.activity.InviteFriendsActivity;
import com.torsanix.huandian.activity.SwapQueryActivity;
import com.torsanix.huandian.activity.WebActivity;
import com.torsanix.huandian.activity.home.HomeActivity;
import com.torsanix.huandian.activity.integral.SearchIntegralActivity;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.bean.changequery.CalDamageBean;
import com.torsanix.huandian.bean.changequery.PrecisionBean;
import com.torsanix.huandian.bean.home.AllAppCodeBean;
import com.torsanix.huandian.bean.home.Query10NewEstBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.bean.integral.MaxBean;
import com.torsanix.huandian.bean.integral.TrialBean;
import com.torsanix.huandian.bean.my.BannerBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.Constants;
import com.torsanix.huandian.utils.HGRTool;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.ToastUtils;
import com.torsanix.huandian.utils.event.ManagerIntegralToChangeEvent;
import com.torsanix.huandian.utils.net.SysUtil;
import com.torsanix.huandian.utils.okhttp.ChackAppCode;
import com.torsanix.huandian.utils.okhttp.JsonRespons;
import com.torsanix.huandian.view.LooperTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the click listener of the publish dialog built in toPublishQuery, so the dialog's
 * buttons reach onClick.
 */
public class ChangeFragment extends BaseFragment implements View.OnClickListener {


    //是否分批交易
    private boolean partialTransaction = true;
    @BindView(R.id.id_text_change)
    TextView idTextChange;
    /**
     * The ticker whose tip list initLooper replaces on each refresh.
     */
    @BindView(R.id.id_rl_change_looper)
    public LooperTextView changeInLooper;
    @BindView(R.id.favorite)
    LinearLayout idFavorite;
    @BindView(R.id.lottery)
    LinearLayout idLottery;

    @BindView(R.id.id_et_change_in)
    public EditText changeInEt;
    @BindView(R.id.id_tv_change_in)
    public TextView changeInTv;
    @BindView(R.id.id_iv_home_text)
    public TextView changeInTvText;
    @BindView(R.id.id_tv_change_in_tip)
    TextView changeInTipTv;
    @BindView(R.id.id_et_change_out)
    public EditText changeOutEt;
    @BindView(R.id.id_tv_change_out)
    public TextView changeOutTv;
    @BindView(R.id.id_tv_change_out_tip)
    TextView changeOutTipTv;
    @BindView(R.id.id_tv_change_enable)
    LinearLayout changeEnableTv;
    @BindView(R.id.id_imv_change_enable)
    public ImageView idImvChangeEnable;
    @BindView(R.id.id_tv_change)
    TextView idTvChange;
    @BindView(R.id.id_tv_swap_rate)
    TextView idTvSwapRate;
    @BindView(R.id.id_lin_swap_rate)
    LinearLayout idLinSwapRate;
    //换出
    public ManagerIntegralBean.PointsList pointsListOut;
    //换入
    public ManagerIntegralBean.PointsList pointsListIn;
    /**
     * Only a temporary for the three-step exchange of the out and in beans in toSwap; after a swap
     * it holds the bean that was the out side.
     */
    private ManagerIntegralBean.PointsList pointsListBak = new ManagerIntegralBean.PointsList();
    @BindView(R.id.id_scroll_change)
    ScrollView idScrollChange;
    @BindView(R.id.id_lin_change)
    LinearLayout idLinChange;
    @BindView(R.id.id_tv_change_rela)
    RelativeLayout idLinChangeRela;

    @BindView(R.id.id_layout_banner_main)
    Banner mBanner;

    private HomeActivity activity;

    private List<String> bannerImageList = new ArrayList<>();
    /**
     * Holds the banner beans in display order, so the position a banner click reports indexes the
     * same entry whose picture URL sits at that position in bannerImageList.
     */
    private List<BannerBean.BannerList> bannerList = new ArrayList<>();

    //判断首次进入
    private boolean outfirst = true;
    /**
     * outfirst and infirst let only the first edit of each field move the cursor to the end; later
     * edits keep the cursor where the user placed it.
     */
    private boolean infirst = true;

    //当前交换框编辑的精度类型
    public int currFrom;

    //记录兑换币数额的种类
    private String out_pointType = "";
    /**
     * Point type of each side as the server returned it; judgeOutIn shows a swap rate only when
     * exactly one of the two equals "1". Empty until a side is chosen, and reset to empty on an
     * "exit" event.
     */
    private String in_pointType = "";
    private String bck_pointType = "";
    /**
     * Label width per character in dp. A four-character point name gives 4 * 20 = 80 dp, which
     * dip2px converts to pixels before setWidth.
     */
    private int n = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on the first, so the banner list and the
        // stored config keys are refreshed each time the screen comes back.
        initBanner();
        getAppCode();

    }

    public void setActivity(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void initData() throws NullPointerException {

        // The subscription lets ManagerToChange receive events; onDestroy calls endEvenBus on the
        // same object.
        HGRTool.startEvenBus(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;

        // Integer division comes first, giving a 7:18 banner. On a 1080 px wide screen this is
        // (1080 / 18) * 7 = 420 px; at 1000 px it is 55 * 7 = 385 px, because the remainder of
        // 1000 / 18 is dropped.
        int nowBannerHeight = (mScreenWidth / 18) * 7;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = nowBannerHeight;
        mBanner.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        changeOutEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is normalised by judgeOutIn against the out bean's precision. When
                // judgeOutIn calls setText, this watcher fires again on the new text, so a rewrite
                // such as "00" to "0.0" is checked once more in the same pass.
                judgeOutIn(s, changeOutEt, pointsListOut);
                if (outfirst) {
                    // The cursor moves to the end only once, on the first edit.
                    changeOutEt.setSelection(s.length());
                    outfirst = false;
                }
            }
        });
        changeInEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeOutIn(s, changeInEt, pointsListIn);

                if (infirst) {
                    changeInEt.setSelection(s.length());
                    infirst = false;
                }
            }
        });

        initLooper();

        // The Handler must exist before the timer is scheduled, because mTimerTask posts to it
        // from the timer thread. It uses the looper of the thread that runs initData.
        handler = new Handler();
        // 使用定时器 每隔1s计数
        timer.schedule(mTimerTask, 0, 1000);

        // Measures the publish text view at its natural size, with no parent limit in either
        // direction.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        idTvChange.measure(w, h);

        // Starts the keyboard watcher only after all bound views exist, because its listener reads
        // their heights.
        initSwapRate();

    }

    /**
     * Normalises the amount just typed in one field, trims extra decimals against the given bean's
     * precision, and then refreshes the swap-rate line from both fields. The watchers and
     * toTrialQuery/toMaxQuery call it. When it calls setText, the field's watcher runs it again on
     * the new text.
     */
    private void judgeOutIn(Editable s, EditText changeIn, ManagerIntegralBean.PointsList pointsListIn) {

        String temp = s.toString();

        int posDot = temp.indexOf(".");

        // Once a dot is present, the input type drops the decimal flag, so the keyboard offers no
        // second dot.
        if (temp.contains(".")) {
            changeIn.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else {
            changeIn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        //限制输入包含有效多位数为00,如果不足三位，则相应去掉，
        //也就是第二位不能为数字0，数字0只能输在第一位,
        //否则会出现00，01，03这样的多位数字，去掉首位为0的数字
        if (temp.equals("00")) {
            // "00" becomes "0.0", so a second zero can only follow a decimal point.
            StringBuilder sb = new StringBuilder(s.toString());
            sb.insert(1, ".");// 0.0
            temp = sb + "";
            changeIn.setText(temp);

            // The text tested here is still the original "00", so posDot is -1 and the count is 2
            // - (-1) - 1 = 2. If the precision is below 2, only temp is shortened, to "0.", which
            // moves the cursor to position 2; the field is not set again here.
            if (pointsListIn != null) {
                if (s.length() - posDot - 1 > pointsListIn.getPrecision()) {
                    StringBuilder tip = new StringBuilder(temp.toString());
                    //参数内容1,2含义是删除的起始位置与结束位置
                    temp = tip.delete(temp.length() - 1, temp.length()).toString();
                }
            }

            changeIn.setSelection(temp.length());
        } else if (temp.equals("01") || temp.equals("02") || temp.equals("03")
                || temp.equals("04") || temp.equals("05") || temp.equals("06")
                || temp.equals("07") || temp.equals("08") || temp.equals("09")) {
            // A leading zero before another digit is dropped: "05" becomes "5", with the cursor at
            // the end.
            StringBuilder tip = new StringBuilder(s.toString());
            temp = tip.substring(1, temp.length());
            changeIn.setText(temp);
            changeIn.setSelection(temp.length());
        } else if (posDot == 0) {
            // A value that starts with a dot gets a zero in front: ".5" becomes "0.5", and the
            // cursor goes after the dot at position 2.
            changeIn.setText("0" + temp);
            changeIn.setSelection(2);
        } else {
            if (pointsListIn != null) {
                if (posDot != -1) {
                    // Digits after the dot are length - posDot - 1. For "1.234", posDot is 1, so
                    // there are 3 digits; with precision 2 the last character is deleted, giving
                    // "1.23". Only one character is removed per call, which is enough when each
                    // keystroke adds one character.
                    if (s.length() - posDot - 1 > pointsListIn.getPrecision()) {
                        temp = s.delete(s.length() - 1, s.length()).toString();
                        changeIn.setText(temp);
                        changeIn.setSelection(temp.length());
                    }
                }
            }

            // Both fields are read whatever field triggered the call, so an edit on either side
            // recomputes the same rate.
            String changeOut = changeOutEt.getText().toString();
            String changeIn1 = changeInEt.getText().toString();


            // Both types "1" hides the rate, and neither type "1" falls through to the final else,
            // which also hides it; a rate is computed only when exactly one side has type "1".
            if (out_pointType.equals("1") && in_pointType.equals("1")) {
                idLinSwapRate.setVisibility(View.INVISIBLE);
            } else if (out_pointType.equals("1") || in_pointType.equals("1")) {
                if (changeOutEt != null) {
                    if (changeOut != null) {
                        // These literal checks keep "", ".", "0" and "0." away from parseFloat. A
                        // value such as "0.00" passes the string test but parses to 0, so the next
                        // test still hides the rate.
                        if (!changeOut.equals("") && !changeOut.equals(".") && !changeOut.equals("0") && !changeOut.equals("0.")) {
                            if (Float.parseFloat(changeOut) != 0) {
                                if (changeInEt != null) {
                                    if (changeIn1 != null) {
                                        if (!changeIn1.equals("") && !changeIn1.equals(".") && !changeIn1.equals("0") && !changeIn1.equals("0.")) {
                                            if (Float.parseFloat(changeIn1) != 0) {
                                                //交换率显示 换出:换入
                                                if (out_pointType.equals("1") && !in_pointType.equals("1")) {
                                                    //换出 积分/换入 积分
                                                    BigDecimal p = HGRTool.div(changeIn1, changeOut, 4, 1);
                                                    // With the out side of type "1", the number after
                                                    // "1:" is HGRTool.div of the in amount by the out
                                                    // amount, called with 4 and 1.
                                                    String tip = "您的互换率 1:" + p;
                                                    SpannableString span = new SpannableString(tip);
                                                    // Characters 0 to 4 get the grey colour; from index
                                                    // 6 on ("1:" and the number), the text is orange.
                                                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#8A000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fa8c00")), 6, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    idTvSwapRate.setText(span);
                                                    //显示交换率
                                                    idLinSwapRate.setVisibility(View.VISIBLE);

                                                } else {
                                                    //换入 积分/换出 积分
                                                    BigDecimal p = HGRTool.div(changeOut, changeIn1, 4, 0);
                                                    // Otherwise the number is HGRTool.div of the out
                                                    // amount by the in amount, called with 4 and 0.
                                                    String tip = "您的互换率 1:" + p;
                                                    // The fixed prefix is eight characters, so a number
                                                    // longer than ten characters makes tip longer than
                                                    // 18. Then a newline is added after the space:
                                                    // "123456.7890" gives 19 characters and wraps.
                                                    if (tip.length() > 18) {
                                                        tip = "您的互换率 \n1:" + p;
                                                    }
                                                    SpannableString span = new SpannableString(tip);
                                                    // In the wrapped text, index 5 is the space and
                                                    // index 6 is the newline, so the orange span starts
                                                    // at the line break; the unwrapped text is coloured
                                                    // as in the first branch.
                                                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#8A000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#fa8c00")), 6, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    idTvSwapRate.setText(span);
                                                    //显示交换率
                                                    idLinSwapRate.setVisibility(View.VISIBLE);

                                                }
                                            } else {
                                                //没有交换率
                                                idLinSwapRate.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            //没有交换率
                                            idLinSwapRate.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        //没有交换率
                                        idLinSwapRate.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    //没有交换率
                                    idLinSwapRate.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                //没有交换率
                                idLinSwapRate.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            //没有交换率
                            idLinSwapRate.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        //没有交换率
                        idLinSwapRate.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //没有交换率
                    idLinSwapRate.setVisibility(View.INVISIBLE);
                }
            } else {
                //没有交换率
                idLinSwapRate.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Watches every global layout pass of the window's decor view to tell whether the soft
     * keyboard is open. On each change it hands an estimated keyboard height to
     * onSoftKeyBoardVisible.
     */
    private void initSwapRate() {
        final View decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last computed keyboard height. It is recalculated only when the open/closed state
            // changes.
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                new DisplayMetrics();
                DisplayMetrics metrics = null;
                metrics = ChangeFragment.this.getResources().getDisplayMetrics();
                float density = metrics.density;
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int displayHight = r.bottom - r.top;
                int hight = decorView.getHeight();
                // The keyboard counts as open when the visible frame is less than 80% of the decor
                // height: a 1200 px frame in a 2000 px decor gives 0.6, so it is open.
                boolean visible = ((double) displayHight / hight < 0.8);

                // 通过反射获取status_bar_height资源的ID
                int statusBarHeight = 0;
                // Looks up the status bar height from the platform's internal dimension resource
                // by reflection. If any step throws, statusBarHeight stays 0 and the formula below
                // runs without it.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = ChangeFragment.this.getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int title_height = idTextChange.getHeight();

                // Acting only on a change of state keeps the margin from being reset on every
                // layout pass; the first pass where the keyboard is closed matches the initial
                // false and does nothing.
                if (isSoftKeyBoardVisible != visible) {
                    isSoftKeyBoardVisible = visible;
                    int height_scroll = idScrollChange.getHeight();
                    int height_rela = idLinChangeRela.getHeight();
                    if (SysUtil.getPhoneBrand().equals("vivo")) {
                        // On this one phone brand, the relative layout's height is also subtracted
                        // from the estimate.
                        keyboardHeight = height_scroll - displayHight - statusBarHeight * 2 + title_height - height_rela;
                    } else {
                        // Example: scroll view 1800 px, visible frame 1100 px, status bar 60 px,
                        // title 120 px gives 1800 - 1100 - 120 + 120 = 700 px.
                        keyboardHeight = height_scroll - displayHight - statusBarHeight * 2 + title_height;
                    }
                    ChangeFragment.this.onSoftKeyBoardVisible(visible, keyboardHeight);
                    LogUtil.e("getPhoneBrand", SysUtil.getPhoneBrand() + "");

                }

                // num is reset to 0 when the keyboard opens, so at most two layout passes per
                // opening scroll the form to the bottom; 9999 only needs to exceed the content
                // height.
                if (visible && num < 2) {
                    num++;
                    idScrollChange.scrollTo(0, 9999);
                }
            }
        });
    }

    /**
     * Starts at 8, above the limit of 2, so no scroll to the bottom happens before the keyboard
     * has opened once.
     */
    int num = 8;

    /**
     * Last keyboard state seen by the layout listener, compared on each pass to detect changes.
     */
    boolean isSoftKeyBoardVisible = false;

    /**
     * 软键盘是否显示
     *
     * @param isVisible 是否显示
     * @param keyHeight 键盘高度
     */
    private void onSoftKeyBoardVisible(boolean isVisible, int keyHeight) {
        // Opening gives the form a bottom margin equal to the keyboard height, so the scroll view
        // can bring the fields above it. Closing removes the margin and returns to the top. Both
        // branches replace the form's layout params with new MATCH_PARENT/WRAP_CONTENT ones.
        if (isVisible) {
            num = 0;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, keyHeight);
            idLinChange.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            idLinChange.setLayoutParams(lp);
            idScrollChange.scrollTo(0, 0);
        }
    }

    private Handler handler;
    int nowtime = 0;
    /**
     * Runs mTimerTask on its own background thread, once a second from the start; onDestroy
     * cancels it.
     */
    Timer timer = new Timer();
    List<String> tips = new ArrayList<>();
    /**
     * Counts ticks on the timer thread and never touches views there. Every 40th tick it resets
     * the count and posts runnableUi to the main-thread handler.
     */
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            nowtime++;
            // With one tick per second, the ticker reloads every 40 seconds, on top of the load
            // done once in initData.
            if (nowtime >= 40) {//40秒
                nowtime = 0;
                handler.post(runnableUi);
            }
        }
    };


    /**
     * Runs on the Handler's thread, where initLooper and the ticker update may touch views.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // 更新界面
            initLooper();
        }
    };

    /**
     * Loads the latest deal messages and shows their getNewest texts in the ticker, in response
     * order. A failure leaves the previous tips showing.
     */
    private void initLooper() {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils(Interface.getAdvertising(), params, Query10NewEstBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                // The shared list is cleared first, so each refresh replaces the tips instead of
                // adding to them.
                tips.clear();
                int size = ((Query10NewEstBean) response).getDealNewEst().size();
                for (int i = 0; i < size; i++) {
                    String newest = ((Query10NewEstBean) response).getDealNewEst().get(i).getNewest();
                    tips.add(newest);

                }
                changeInLooper.setTipList(tips);
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
            }

            @Override
            public void onErroCallback(int code, String msg) {
                Log.e("onFail", msg);
            }
        });
    }

    /*
          banner
         */
    public void initBanner() {
        // Fetches the banner list (query_type "List", phone_type "android") and rebuilds the
        // banner from it. A null body or a null list leaves the current banner as it is.
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "List");
        params.put("phone_type", "android");
        OkHttpUtils(Interface.getGetBannerBody(), params, BannerBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                if (response != null) {
                    BannerBean bannerBean = (BannerBean) response;
                    if (bannerBean.getBannerList() != null) {
                        // Both lists are cleared before refilling, so repeated resumes do not add
                        // duplicate slides.
                        bannerList.clear();
                        bannerImageList.clear();
                        bannerList.addAll(bannerBean.getBannerList());
                        for (BannerBean.BannerList picurl : bannerList) {
                            bannerImageList.add(picurl.getPicurl());
                        }
                        //设置图片集合
                        mBanner.setImages(bannerImageList);
                        //设置图片加载器
                        ImageLoader loader = new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each picture is stretched to fill its view; Glide shows
                                // R.mipmap.error when loading fails.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                RequestOptions options = new RequestOptions().error(R.mipmap.error);
                                Glide.with(context).load(path).apply(options).into(imageView);
                            }
                        };
                        mBanner.setImageLoader(loader);
                        //设置点击事件
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                LogUtil.e("hgr===", bannerList.get(position).getOrderNo());
                                // A banner opens the web view only when its content URL is
                                // non-empty, passing the URL and title as the webInfo and webTitle
                                // extras.
                                if (!bannerList.get(position).getContenturl().equals("")) {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("webInfo", bannerList.get(position).getContenturl());
                                    map.put("webTitle", bannerList.get(position).getContenttitle());
                                    openActivity(BannerWebViewAcitivty.class, map);
                                }
                            }
                        });
                        mBanner.setDelayTime(5000);
                        // Slides change every 5000 ms, and every page stays built off screen
                        // because the limit equals the slide count.
                        mBanner.setOffscreenPageLimit(bannerList.size());
                        mBanner.start();
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
            }

            @Override
            public void onErroCallback(int code, String msg) {

            }
        });
    }

    /**
     * 获取开关接口
     **/
    public void getAppCode() {
        // Copies the server's constant/switch values into HuanDianApplication.sDataKeeper under
        // fixed keys, which other code reads later, such as "repossession" in toChangeback and
        // "plat_cv" in onClick.
        Map<String, String> params = new HashMap<>();
        //(初始化)获取常量接口
        OkHttpUtils(Interface.getAllAppCode(), params, AllAppCodeBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                // These seven entries are read without null checks, so the response is expected to
                // contain all of them.
                String phoneTypeAndroidchild_id = ((AllAppCodeBean) response).getPhoneTypeAndroid().getChild_id();
                String phoneTypeAndroidchild_value = ((AllAppCodeBean) response).getPhoneTypeAndroid().getChild_value();
                String totalPlatFormchild_value = ((AllAppCodeBean) response).getTotalPlatForm().getChild_value();
                String appLogin_child_value = ((AllAppCodeBean) response).getAppLogin().getChild_value();
                String nationChinachild_value = ((AllAppCodeBean) response).getNationChina().getChild_value();
                String loginTypePhoneLoginchild_value = ((AllAppCodeBean) response).getLoginTypePhoneLogin().getChild_value();
                String pwdTypeLoginPwd_child_value = ((AllAppCodeBean) response).getPwdTypeLoginPwd().getChild_value();
                // Each optional entry is stored only when present; when it is absent, the key
                // keeps whatever value an earlier call stored.
                if (((AllAppCodeBean) response).getQuotationUpdateTime()!=null){
                    String query_all_order_by_page_child_desc = ((AllAppCodeBean) response).getQuotationUpdateTime().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("query_all_order_by_page", query_all_order_by_page_child_desc);
                }
                if (((AllAppCodeBean) response).getChangeItemUrl()!=null){
                    String child_id_repossession = ((AllAppCodeBean) response).getChangeItemUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("repossession",child_id_repossession);
                }
                if (((AllAppCodeBean) response).getChangeOrderUrl()!=null){
                    String child_id_barter_orders = ((AllAppCodeBean) response).getChangeOrderUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("barter_orders",child_id_barter_orders);
                }
                if (((AllAppCodeBean) response).getExchangerUrl()!=null){
                    String child_id_myaddress = ((AllAppCodeBean) response).getExchangerUrl().getChild_desc();
                    HuanDianApplication.sDataKeeper.put("myaddress",child_id_myaddress);
                }
                if (((AllAppCodeBean) response).getSwitchGuessLikeAndroid()!=null){
                    String switchGuessLikeAndroid = ((AllAppCodeBean) response).getSwitchGuessLikeAndroid().getChild_value();
                    HuanDianApplication.sDataKeeper.put("guesslike", switchGuessLikeAndroid);
                }
                HuanDianApplication.sDataKeeper.put("authorize_object_cv", appLogin_child_value);
                HuanDianApplication.sDataKeeper.put("login_field_cv", loginTypePhoneLoginchild_value);
                HuanDianApplication.sDataKeeper.put("pwd_type_cv", pwdTypeLoginPwd_child_value);
                HuanDianApplication.sDataKeeper.put("nation_cv", nationChinachild_value);
                HuanDianApplication.sDataKeeper.put("plat_cv", totalPlatFormchild_value);
                HuanDianApplication.sDataKeeper.put("phone_type_cv", phoneTypeAndroidchild_value);
                HuanDianApplication.sDataKeeper.put("child_id_phone_type", phoneTypeAndroidchild_id);
                // The favourites entry is shown only when the stored "guesslike" value is exactly
                // "1"; a missing key defaults to "" and hides it.
                if(HuanDianApplication.sDataKeeper.get("guesslike","").equals("1")){
                    idFavorite.setVisibility(View.VISIBLE);
                }else{
                    idFavorite.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String msg) {
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.lottery, R.id.tv_yoaqing, R.id.tv_changequery, R.id.tv_changeback, R.id.tv_compaer,
            R.id.id_rl_change_out_press, R.id.id_rl_change_in_press, R.id.id_iv_change_trial, R.id.id_iv_change_max,
            R.id.id_iv_change_swap, R.id.id_tv_change_enable, R.id.id_tv_change})
    public void initClick(View view) {
        // ButterKnife sends every listed view here. Actions that need login go through helpers
        // that ask for login with a request code, which onActivityResult uses to resume the same
        // action.
        switch (view.getId()) {
            case R.id.lottery:
                //积分换彩
                Map<String, String> ma = new HashMap<String, String>();
                ma.put("webInfo", Constants.LOTTERYURL);
                ma.put("webTitle", "积分换彩");
                openActivity(BannerWebViewAcitivty.class, ma);
                break;
            case R.id.tv_yoaqing:
                toYaoqing();
                break;
            case R.id.tv_changequery:
                toSwapQuery();
                break;
            case R.id.tv_changeback:
                toChangeback();
                break;
            case R.id.tv_compaer:
                toCompaer();
                break;
            case R.id.id_rl_change_out_press: // 选择换出积分
                toOut();
                break;
            case R.id.id_rl_change_in_press: // 选择换入积分
                toIn();
                break;
            case R.id.id_iv_change_max: // 最大
                toMax();
                break;
            case R.id.id_iv_change_trial: // 试算
                toTrial();
                break;
            case R.id.id_iv_change_swap: // 交换
                toSwap();
                break;
            case R.id.id_tv_change_enable:
                // Flips partial trading. The checkboxpress image means true, which is also the
                // starting value, and onClick sends the flag as child_id_deal.
                if (partialTransaction) {
                    partialTransaction = false;
                    idImvChangeEnable.setImageResource(R.mipmap.checkbox);
                } else {
                    partialTransaction = true;
                    idImvChangeEnable.setImageResource(R.mipmap.checkboxpress);
                }
                break;
            case R.id.id_tv_change: // 发布 status 11
                toPublish();
                break;
        }
    }

    private void toPublish() {

        // A true result from validationToken leads to login with code 27; an OK result for that
        // code calls toPublishQuery.
        if (HuanDianApplication.validationToken()) {
            toLogin(27);
        } else {
            toPublishQuery();
        }
    }

    private void toPublishQuery() {

        // Checks the form in order: out point chosen, in point chosen, non-zero out amount,
        // non-zero in amount. Then it asks the server for the account damage on the sell side and
        // shows the confirm dialog. convertToDouble turns empty or unparsable text into 0, so
        // "abc" counts as a missing amount.
        String changeIn = changeInEt.getText().toString();
        String changeOut = changeOutEt.getText().toString();
        String swapOutPoint = changeOutTv.getText().toString();
        String swapInoint = changeInTv.getText().toString();
        double doubles = convertToDouble(changeIn, 0);
        double doubled = convertToDouble(changeOut, 0);
        if (swapOutPoint == null || swapOutPoint.length() == 0) {
            ToastUtils.showShort(getActivity(), "请选择换出积分");
        } else if (swapInoint == null || swapInoint.length() == 0) {
            ToastUtils.showShort(getActivity(), "请选择换入积分");
        } else if (doubled == 0) {
            ToastUtils.showShort(getActivity(), "请输入换出数量");
        } else if (doubles == 0) {
            ToastUtils.showShort(getActivity(), "请输入换入数量");
        } else {
            // A trailing dot is dropped before sending, so "12." is sent as "12".
            if (String.valueOf(changeOutEt.getText()).endsWith(".")) {
                changeOutEt.setText(changeOutEt.getText().subSequence(0, changeOutEt.getText().length() - 1));
            }
            if (String.valueOf(changeInEt.getText()).endsWith(".")) {
                changeInEt.setText(changeInEt.getText().subSequence(0, changeInEt.getText().length() - 1));
            }
            String child_id_pointOut = pointsListOut.getPointCv();
            String child_id_pointIn = pointsListIn.getPointCv();

            // Two beans with the same point code cannot be traded against each other; the request
            // goes out only when they differ and all fields are filled.
            if (child_id_pointOut.equals(child_id_pointIn)) {
                ToastUtils.showShort(getActivity().getApplicationContext(), "相同积分不能互换");
            } else if (pointsListOut == null || pointsListOut.getChildIdPoint() == null || pointsListIn == null || pointsListIn.getPointName() == null ||
                    changeOutEt == null || changeOutEt.getText().length() == 0 || changeInEt == null || changeInEt.getText().length() == 0) {
                ToastUtils.showShort(getActivity().getApplicationContext(), "请选择换出积分和换入积分并输入交换数量");
            } else {
                showLoading();
                // Only the sell point's id and amount go into the damage query.
                Map<String, String> par = new HashMap<>();
                par.put("sell_child_id_point", pointsListOut.getChildIdPoint());
                par.put("sell_amount", String.valueOf(changeOutEt.getText()));
                OkHttpUtils(Interface.getCalDamageBody(), par, CalDamageBean.class, new JsonRespons() {
                    @Override
                    public <T> void onSuccessCallback(int statusCode, T response) {
                        dismissLoading();
                        if (response != null) {
                            CalDamageBean bean = (CalDamageBean) response;
                            // Dialog rows: out name, in name, "out:in" amounts such as "100:50",
                            // the damage text from the server, and the 24-hour notice. The buttons
                            // route to this fragment's onClick.
                            dialog = showChangeDialog("发布", new String[]{pointsListOut.getPointName(), pointsListIn.getPointName(),
                                    changeOutEt.getText() + ":" + changeInEt.getText(), bean.getAccountDamage(),"24小时内"},
                                    new String[]{"取消", "确认"}, true, ChangeFragment.this);
                        }
                    }

                    @Override
                    public void onFailureCallback(int statusCode, String head) {
                        dismissLoading();
                    }

                    @Override
                    public void onErroCallback(int code, String msg) {
                        dismissLoading();
                    }
                });
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the publish dialog's buttons. For the submit button, it asks checkAPPCode first
        // and sends the order only on YES; every click ends by closing the dialog.
        switch (v.getId()) {
            case R.id.id_tv_change_submit:
                checkAPPCode(new ChackAppCode() {
                    @Override
                    public void YES() {

                        // The order is built from the current beans and fields at the moment of
                        // confirming, not from the values shown in the dialog, together with the
                        // stored user sequence and platform code.
                        Map<String, String> par = new HashMap<>();
                        par.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
                        par.put("buy_child_id_point", pointsListIn.getChildIdPoint());
                        par.put("sell_child_id_point", pointsListOut.getChildIdPoint());
                        par.put("buy_amount", changeInEt.getText() + "");
                        par.put("sell_amount", changeOutEt.getText() + "");
                        // The partial-trading checkbox chooses between the two child_id_deal
                        // codes: "10" when checked, "9" when not.
                        par.put("child_id_deal", partialTransaction ? "10" : "9");
                        par.put("child_id_order_status", "11");
                        par.put("buy_point_cv", pointsListIn.getPointCv());
                        par.put("sell_point_cv", pointsListOut.getPointCv());
                        par.put("child_id_type", "7");
                        par.put("buy_plat_cv", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
                        par.put("sell_plat_cv", HuanDianApplication.sDataKeeper.get("plat_cv", ""));
                        OkHttpUtils(Interface.getSubOrderBody(), par, null, new JsonRespons() {
                            @Override
                            public <T> void onSuccessCallback(int statusCode, T response) {
                                // On success both amounts are cleared and partial trading returns
                                // to its checked default. The chosen point kinds stay.
                                dismissLoading();
                                ToastUtils.showShort(getActivity().getApplicationContext(), "发布成功");
                                changeInEt.setText("");
                                changeOutEt.setText("");
                                partialTransaction = true;
                                idImvChangeEnable.setImageResource(R.mipmap.checkboxpress);
                            }

                            @Override
                            public void onFailureCallback(int statusCode, String head) {
                                dismissLoading();
                            }

                            @Override
                            public void onErroCallback(int code, String msg) {
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void NO() {
                        ToastUtils.showShort(getActivity(), "系统异常，请稍后再试");
                    }
                });
                break;
        }
        // Runs right after the request is started, so the dialog closes without waiting for the
        // server.
        dismissDialog();
    }

    private void toYaoqing() {
        // Invite and swap-query follow the same pattern, with login codes 4 and 5 that
        // onActivityResult maps back to the same screens.
        if (HuanDianApplication.validationToken()) {
            toLogin(4);
        } else {
            openActivity(InviteFriendsActivity.class);
        }
    }

    private void toSwapQuery() {
        if (HuanDianApplication.validationToken()) {
            toLogin(5);
        } else {
            openActivity(SwapQueryActivity.class);
        }
    }

    private void toChangeback() { // 换物回收

        // The URL comes from the "repossession" key stored by getAppCode; before that call
        // succeeds, it defaults to an empty string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("webInfo", HuanDianApplication.sDataKeeper.get("repossession",""));
        map.put("webTitle", "换物回收");
        openActivity(WebActivity.class, map);
    }

    private void toCompaer() {
        openActivity(BusinesPartnerActivity.class);
    }

    private void toIn() {
        // Opens the point picker with request code 10 for the in side (toOut uses 9); the picked
        // bean comes back through onActivityResult.
        if (HuanDianApplication.validationToken()) {
            toLogin(17);
        } else {
            openActivity(SearchIntegralActivity.class, 10);
        }
    }

    private void toOut() {
        if (HuanDianApplication.validationToken()) {
            toLogin(16);
        } else {
            openActivity(SearchIntegralActivity.class, 9);
        }

    }

    private void toSwap() {
        if (HuanDianApplication.validationToken()) {
            toLogin(26);
        } else {
            // Swapping needs both beans; the view checks stay true while the bound views exist.
            if (pointsListBak == null || pointsListOut == null || pointsListIn == null || changeOutTv == null
                    || changeInTv == null || changeOutTipTv == null || changeInTipTv == null) {
                ToastUtils.showShort(getActivity().getApplicationContext(), "请选择换出积分和换入积分");
            } else {
                // The label texts are exchanged through two locals, so each is read before either
                // is overwritten.
                String changeInS = String.valueOf(changeOutTv.getText());
                String changeOutS = String.valueOf(changeInTv.getText());
                changeOutTv.setText(changeOutS);
                changeInTv.setText(changeInS);
                // Exchanges the beans through pointsListBak, so precision and minimum unit move
                // with their kind of point.
                pointsListBak = pointsListOut;
                pointsListOut = pointsListIn;
                pointsListIn = pointsListBak;
                //清空已经输入的数据
                changeOutEt.setText("");
                changeInEt.setText("");

                // The tip texts are exchanged as well, so each side keeps its own "integer
                // multiple of" hint.
                String rangeTip = String.valueOf(changeOutTipTv.getText());
                changeOutTipTv.setText(changeInTipTv.getText());
                changeInTipTv.setText(rangeTip);


                // The point types are exchanged too, so judgeOutIn later divides in the right
                // direction.
                bck_pointType = out_pointType;
                out_pointType = in_pointType;
                in_pointType = bck_pointType;

                // Label widths follow the new names: name length * n dp, converted to pixels.
                changeInTv.setWidth(dip2px(getActivity(), (changeInTv.getText().length()) *n));
                changeOutTv.setWidth(dip2px(getActivity(), (changeOutTv.getText().length() )*n));

                idLinSwapRate.setVisibility(View.INVISIBLE);

            }
        }
    }

    private void toTrial() {
        // Login code 25 resumes at toTrialQuery after a successful login.
        if (HuanDianApplication.validationToken()) {
            toLogin(25);
        } else {
            toTrialQuery();
        }

    }

    private void toTrialQuery() {
        // Needs both sides fully set and a non-empty out amount; the server then returns the
        // amount received for that sell amount.
        if (pointsListOut == null || pointsListOut.getChildIdPoint() == null || pointsListOut.getPointCv() == null) {
            ToastUtils.showShort(getActivity().getApplicationContext(), "选择换出积分");
        } else if (pointsListIn == null || pointsListIn.getChildIdPoint() == null || pointsListIn.getPointCv() == null) {
            ToastUtils.showShort(getActivity().getApplicationContext(), "选择换入积分");
        } else if (TextUtils.isEmpty(changeOutEt.getText().toString()) || changeOutEt.getText().length() == 0) {
            ToastUtils.showShort(getActivity().getApplicationContext(), "请输入换出数量");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("buy_child_id_point", pointsListIn.getChildIdPoint());
            params.put("sell_child_id_point", pointsListOut.getChildIdPoint());
            params.put("buy_point_cv", pointsListIn.getPointCv());
            params.put("sell_point_cv", pointsListOut.getPointCv());
            params.put("sell_amount", String.valueOf(changeOutEt.getText()));
            OkHttpUtils(Interface.gettrialBody(), params, TrialBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    dismissLoading();
                    if (response != null) {
                        TrialBean bean = (TrialBean) response;
                        if (bean.getFinalAmount() != null) {
                            // The returned amount goes into the in field, and judgeOutIn runs on a
                            // copy of it, which repeats the in side's normalisation and recomputes
                            // the rate.
                            changeInEt.setText(bean.getFinalAmount());
                            changeInEt.setSelection(changeInEt.getText().length());
                            judgeOutIn(new SpannableStringBuilder(bean.getFinalAmount()), changeInEt, pointsListIn);
                        }
                    }
                }

                @Override
                public void onFailureCallback(int statusCode, String head) {
                    dismissLoading();
                }

                @Override
                public void onErroCallback(int code, String msg) {
                    dismissLoading();
                }
            });
        }
    }

    private void toMax() {
        if (HuanDianApplication.validationToken()) {
            toLogin(24);
        } else {
            toMaxQuery();
        }
    }

    private void toMaxQuery() {
        // Fills the out field with the user's total for the out point, then runs the same
        // normalisation on it. Any exception while reading the response is logged and leaves the
        // field unchanged.
        if (pointsListOut == null || pointsListOut.getChildIdPoint() == null) {
            ToastUtils.showShort(getActivity().getApplicationContext(), "选择换出积分");
        } else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
            params.put("child_id", pointsListOut.getChildIdPoint());
            OkHttpUtils(Interface.getAllpointQueryBody(), params, MaxBean.class, new JsonRespons() {
                @Override
                public <T> void onSuccessCallback(int statusCode, T response) {
                    dismissLoading();
                    if (response != null) {
                        try {
                            MaxBean bean = (MaxBean) response;
                            if (bean.getTotal() != null) {
                                String tip = bean.getTotal();
                                changeOutEt.setText(tip + "");
                                changeOutEt.setSelection(tip.length());
                                judgeOutIn(new SpannableStringBuilder(tip), changeOutEt, pointsListOut);
                            }
                        } catch (Exception e) {
                            Log.e("Exception", e.getMessage() + "");
                        }
                    }

                }


                @Override
                public void onFailureCallback(int statusCode, String head) {
                    dismissLoading();
                }

                @Override
                public void onErroCallback(int code, String msg) {
                    dismissLoading();
                }


            });
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            // Only RESULT_OK gets here. Codes 9 and 10 carry a picked bean; codes 16 to 27 resume
            // the action that asked for login.
            switch (requestCode) {
                case 4: // 邀请好友
                    openActivity(InviteFriendsActivity.class);
                    break;
                case 5: // 互换查询
                    openActivity(SwapQueryActivity.class);
                    break;
                case 6: // 换物回收h5
                    toChangeback();
                    break;
                case 7: // 商务合作
                    openActivity(BusinesPartnerActivity.class);
                    break;
                case 9: // 选择换出积分返回
                    currFrom = 9;
                    // The picker returns the bean as the serializable extra "pointsList". A
                    // missing extra leaves the out side unchanged.
                    ManagerIntegralBean.PointsList pointsList = (ManagerIntegralBean.PointsList) data.getSerializableExtra("pointsList");
                    if (pointsList != null) {
                        changeOutTv.setText(pointsList.getPointName());
                        changeOutTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));

                        changeOutTv.setWidth(dip2px(getActivity(), (pointsList.getPointName().length()) *n));
                        out_pointType = pointsList.getPointType();
                        Log.e("out_pointType", out_pointType + "");
                        pointsListOut = pointsList;
                        changeOutEt.setText("");
                        // currFrom is set to 9 before the query, so the one-argument
                        // toQueryPrecision writes the result to the out side.
                        toQueryPrecision(pointsList);
                    }
                    break;
                case 10: // 选择换入积分返回
                    currFrom = 10;
                    pointsList = (ManagerIntegralBean.PointsList) data.getSerializableExtra("pointsList");
                    if (pointsList != null) {
                        // Same steps for the in side, using code 10.
                        in_pointType = pointsList.getPointType();
                        changeInTv.setText(pointsList.getPointName());
                        changeInTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));

                        changeInTv.setWidth(dip2px(getActivity(), (pointsList.getPointName().length()) *n));
                        pointsListIn = pointsList;
                        changeInEt.setText("");
                        toQueryPrecision(pointsList);
                    }
                    break;
                case 16: // 登录成功后进入选择换出积分界面
                    openActivity(SearchIntegralActivity.class, 9);
                    break;
                case 17: // 登录成功后进入选择换入积分界面
                    openActivity(SearchIntegralActivity.class, 10);
                    break;
                case 24: // 登录成功回调回来接着进行最大。
                    toMaxQuery();
                    break;
                case 25: // 验证成功回调接着试算
                    toTrialQuery();
                    break;
                case 26: // 登录成功回调接着互换
                    toSwap();
                    break;
                case 27: // 验证成功回调接着发布
                    toPublishQuery();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the precision and minimum unit for a point. The side that receives them is decided
     * by currFrom when the response arrives, not when the call is made.
     */
    public void toQueryPrecision(ManagerIntegralBean.PointsList pointsList) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("child_id_point", pointsList.getChildIdPoint());
        map.put("query_type", "List");
        OkHttpUtils(Interface.getQueryMinAndPrecisionBody(), map, PrecisionBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                if (response != null) {
                    PrecisionBean bean = (PrecisionBean) response;
                    if (bean.getPointsPrec() != null) {
                        // 负数表示小数位数
                        if (Integer.valueOf(bean.getPointsPrec()) < 0) {
                            // The server gives decimals as a negative number: "-2" fails the < 0
                            // test as -2, then substring(1) gives "2", so precision becomes 2. A
                            // value of zero or more leaves the precision unchanged.
                            pointsList.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            // The precision is also set on the current side's bean, which is
                            // normally the same object as pointsList.
                            if (9 == currFrom) {
                                pointsListOut.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            } else {
                                pointsListIn.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            }

                        }
                    }
                    // A minimum unit shows the hint for that side, for example "请输入100的整数倍" when
                    // the unit is 100.
                    if (bean.getMinUnit() != null) {
                        if (9 == currFrom) {
                            pointsListOut.setMinUnit(bean.getMinUnit());
                            changeOutTipTv.setVisibility(View.VISIBLE);
                            changeOutTipTv.setText("请输入" + pointsListOut.getMinUnit() + "的整数倍");
                        } else {
                            pointsListIn.setMinUnit(bean.getMinUnit());
                            changeInTipTv.setVisibility(View.VISIBLE);
                            changeInTipTv.setText("请输入" + pointsListIn.getMinUnit() + "的整数倍");
                        }
                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String msg) {
                dismissLoading();
            }

        });
    }

    /**
     * Same as above, but the side is fixed by curr when the call is made. This lets two calls in a
     * row, one per side, each update their own side even if the responses arrive in either order.
     * currFrom is also set to curr.
     */
    public void toQueryPrecision(ManagerIntegralBean.PointsList pointsList, int curr) {
        currFrom = curr;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("child_id_point", pointsList.getChildIdPoint());
        map.put("query_type", "List");
        OkHttpUtils(Interface.getQueryMinAndPrecisionBody(), map, PrecisionBean.class, new JsonRespons() {
            @Override
            public <T> void onSuccessCallback(int statusCode, T response) {
                dismissLoading();
                if (response != null) {
                    PrecisionBean bean = (PrecisionBean) response;
                    if (bean.getPointsPrec() != null) {
                        // 负数表示小数位数
                        if (Integer.valueOf(bean.getPointsPrec()) < 0) {
                            pointsList.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            // Uses the captured curr, not currFrom, to pick the bean.
                            if (9 == curr) {
                                pointsListOut.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            } else {
                                pointsListIn.setPrecision(Integer.valueOf(bean.getPointsPrec().substring(1)));
                            }

                        }
                    }
                    if (bean.getMinUnit() != null) {
                        if (9 == curr) {
                            pointsListOut.setMinUnit(bean.getMinUnit());
                            changeOutTipTv.setVisibility(View.VISIBLE);
                            changeOutTipTv.setText("请输入" + pointsListOut.getMinUnit() + "的整数倍");
                        } else {
                            pointsListIn.setMinUnit(bean.getMinUnit());
                            changeInTipTv.setVisibility(View.VISIBLE);
                            changeInTipTv.setText("请输入" + pointsListIn.getMinUnit() + "的整数倍");
                        }

                    }
                }
            }

            @Override
            public void onFailureCallback(int statusCode, String head) {
                dismissLoading();
            }

            @Override
            public void onErroCallback(int code, String msg) {
                dismissLoading();
            }

        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the event subscriber registered in initData and stops the ticker's timer, so
        // no events or refreshes arrive after destruction.
        HGRTool.endEvenBus(this);
        timer.cancel();
        if (handler != null) {
            handler.removeCallbacks(runnableUi);
        }
        super.onDestroy();
    }

    /**
     * 转换成浮点数
     *
     * @param numberToDouble 要转换的字符串
     * @param deft 转换失败时的默认值
     * @return 转换结果
     */
    public static double convertToDouble(String numberToDouble, double deft) {
        // "12.5" returns 12.5. Empty text or text that does not parse, such as "1.2.3", returns
        // deft unchanged.
        if (!TextUtils.isEmpty(numberToDouble)) {
            try {
                deft = Double.parseDouble(numberToDouble);
            } catch (Exception e) {
            }
        }
        return deft;
    }

    /**
     * EventBus subscriber registered in initData; with no thread mode given, it runs on the thread
     * that posts the event.
     */
    @Subscribe
    public void ManagerToChange(ManagerIntegralToChangeEvent managerIntegralToChangeEvent) {

        ManagerIntegralBean.PointsList pointsListIn = managerIntegralToChangeEvent.getPointsListIn();
        ManagerIntegralBean.PointsList pointsListOut = managerIntegralToChangeEvent.getPointsListOut();

        // "toOut" and "toIn" replace one side; "in" and "out" replace both sides with fixed types;
        // "exit" clears the form. A bean with no name is ignored in the single-side cases.
        if (managerIntegralToChangeEvent.getTypes().equals("toOut")) {
            if (pointsListOut != null&&pointsListOut.getPointName()!=null) {
                this.pointsListOut = pointsListOut;
                if (this.pointsListOut != null) {
                    if (changeOutTv != null) {
                        changeOutTv.setText(pointsListOut.getPointName());
                        changeOutTv.setWidth(dip2px(getActivity(), (pointsListOut.getPointName().length()) *n));
                    }
                    if (changeOutEt != null) {
                        changeOutEt.setText("");
                    }
                    currFrom = 9;
                    toQueryPrecision(pointsListOut);
                    out_pointType = pointsListOut.getPointType();
                }
            }

        } else if (managerIntegralToChangeEvent.getTypes().equals("toIn")) {
            if (pointsListIn != null&&pointsListIn.getPointName()!=null) {
                this.pointsListIn = pointsListIn;
                if (this.pointsListIn != null) {
                    if (changeInTv != null) {
                        changeInTv.setText(pointsListIn.getPointName());
                        changeInTv.setWidth(dip2px(getActivity(), (pointsListIn.getPointName().length()) *n));
                    }
                    if (changeInEt != null) {
                        changeInEt.setText("");
                    }
                    currFrom = 10;
                    toQueryPrecision(pointsListIn);
                    in_pointType = pointsListIn.getPointType();
                }
            }
        } else if (managerIntegralToChangeEvent.getTypes().equals("in")) {

                // "in" sets the in type to "3" and the out type to "1" (the reverse for "out"), so
                // exactly one side is "1" and the swap rate can appear.
                in_pointType = "3";
                out_pointType = "1";

                String next_in_pointName = pointsListIn.getPointName();
                String next_out_pointName = pointsListOut.getPointName();
                changeInTv.setText(next_in_pointName);
                changeOutTv.setText(next_out_pointName);
                changeOutTv.setWidth(dip2px(getActivity(), (next_out_pointName.length()) *n));
                changeInTv.setWidth(dip2px(getActivity(), (next_in_pointName.length()) *n));
                changeInTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));
                changeOutTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));
                this.pointsListOut = pointsListOut;
                this.pointsListIn = pointsListIn;
                changeInEt.setText("");//转入金额置空
                changeOutEt.setText("");//转出金额置空
                // Both sides are queried with the two-argument form, so each response updates its
                // own side.
                toQueryPrecision(pointsListIn, 10);
                toQueryPrecision(pointsListOut, 9);

        } else if (managerIntegralToChangeEvent.getTypes().equals("out")) {
            out_pointType = "3";
            in_pointType = "1";

            String next_in_pointName = pointsListIn.getPointName();
            String next_out_pointName = pointsListOut.getPointName();
            idLinSwapRate.setVisibility(View.INVISIBLE);
            changeInEt.setText("");
            changeOutEt.setText("");
            changeInTv.setText(next_in_pointName);
            changeOutTv.setText(next_out_pointName);
            changeInTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));
            changeOutTv.setTextColor(getResources().getColorStateList(R.color.color_tv_2f2e34));
            this.pointsListOut = pointsListOut;
            this.pointsListIn = pointsListIn;
            changeOutTv.setWidth(dip2px(getActivity(), (next_out_pointName.length()) *n));
            changeInTv.setWidth(dip2px(getActivity(), (next_in_pointName.length()) *n));
            toQueryPrecision(pointsListIn, 10);
            toQueryPrecision(pointsListOut, 9);
        } else if (managerIntegralToChangeEvent.getTypes().equals("exit")) {
            // Clears the hints, beans, amounts, names and types; the null checks allow this to run
            // when views are not bound.
            if (changeOutTipTv != null) {
                changeOutTipTv.setVisibility(View.INVISIBLE);
                changeOutTipTv.setText("");
            }
            if (changeInTipTv != null) {
                changeInTipTv.setVisibility(View.INVISIBLE);
                changeInTipTv.setText("");
            }
            if (pointsListIn != null) {
                this.pointsListIn = null;
            }
            if (pointsListOut != null) {
                this.pointsListOut = null;
            }
            if (changeInEt != null) {
                changeInEt.setText("");
            }
            if (changeOutEt != null) {
                changeOutEt.setText("");
            }
            if (changeOutTv != null) {
                changeOutTv.setText("");
            }
            if (changeInTv != null) {
                changeInTv.setText("");
            }

            out_pointType = "";
            in_pointType = "";

            // Empty labels are reset to a fixed width of 6 * n = 120 dp.
            changeOutTv.setWidth(dip2px(getActivity(), (6) *n));
            changeInTv.setWidth(dip2px(getActivity(), (6) *n));
        }
    }

    /**
     * Rounds to the nearest pixel using the display density: 20 dp at density 2.75 gives 55 + 0.5,
     * which truncates to 55.
     */
    public static int dip2px(int dpValue) {
        float scale = HuanDianApplication.getMyApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    /**
     * Reverse of dip2px: 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
     */
    public static int px2dip(int pxValue) {
        float scale = HuanDianApplication.getMyApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font size setting, so it suits text sizes.
     */
    public static int px2sp(int pxValue) {
        final float fontScale = HuanDianApplication.getMyApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Text-size counterpart of dip2px: 14 sp at scaledDensity 3 gives 42 px.
     */
    public static int sp2px(int spValue) {
        final float fontScale = HuanDianApplication.getMyApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
