/*
 * Connects ChangeFragment to its layout. The constructor looks up twenty views in source, casts
 * each to its declared widget type and stores it in a field of the fragment. It attaches a
 * debounced click listener to twelve views, and every one forwards the clicked view to
 * target.initClick. The views that carry listeners are kept in this object's own fields so that
 * unbind can detach them. unbind is meant to run once: it clears the fragment's view fields and
 * the listeners, and a second call throws.
 */
package com.torsanix.huandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.torsanix.huandian.view.LooperTextView;
import com.youth.banner.Banner;

public class ChangeFragment_ViewBinding<T extends ChangeFragment> implements Unbinder {
  /**
   * Kept until unbind so that the clearing step can reach the same fragment whose fields were
   * filled; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * These twelve fields hold only the views that got click listeners; unbind needs them because
   * five of them, such as yoaqingView, have no matching field on the fragment.
   */
  private View changeEnableView;

  private View idTvChangeView;

  private View lotteryView;

  private View yoaqingView;

  private View changequeryView;

  private View changebackView;

  private View compaerView;

  private View changeOutPressView;

  private View changeInPressView;

  private View changeMaxView;

  private View changeTrialView;

  private View changeSwapView;

  /**
   * Must run on the UI thread with source already inflated, since every lookup goes through it and
   * any absent id fails at once instead of leaving a null field.
   */
  @UiThread
  public ChangeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text names the target field and only appears in the failure message when the id
    // is missing or the view has the wrong type.
    target.changeOutEt = Utils.findRequiredViewAsType(source, R.id.id_et_change_out, "field 'changeOutEt'", EditText.class);
    target.changeInEt = Utils.findRequiredViewAsType(source, R.id.id_et_change_in, "field 'changeInEt'", EditText.class);
    target.changeOutTipTv = Utils.findRequiredViewAsType(source, R.id.id_tv_change_out_tip, "field 'changeOutTipTv'", TextView.class);
    target.changeInTipTv = Utils.findRequiredViewAsType(source, R.id.id_tv_change_in_tip, "field 'changeInTipTv'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View, then cast
    // separately, so the same instance gets stored and gets the listener.
    View view = Utils.findRequiredView(source, R.id.id_tv_change_enable, "field 'changeEnableTv' and method 'initClick'");
    target.changeEnableTv = Utils.castView(view, R.id.id_tv_change_enable, "field 'changeEnableTv'", LinearLayout.class);
    changeEnableView = view;
    // The debouncing listener filters rapid repeat taps before forwarding; initClick receives the
    // tapped view, which is the only way one handler can tell the twelve sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.id_layout_banner_main, "field 'mBanner'", Banner.class);
    target.changeOutTv = Utils.findRequiredViewAsType(source, R.id.id_tv_change_out, "field 'changeOutTv'", TextView.class);
    target.changeInTv = Utils.findRequiredViewAsType(source, R.id.id_tv_change_in, "field 'changeInTv'", TextView.class);
    target.changeInTvText = Utils.findRequiredViewAsType(source, R.id.id_iv_home_text, "field 'changeInTvText'", TextView.class);
    target.idImvChangeEnable = Utils.findRequiredViewAsType(source, R.id.id_imv_change_enable, "field 'idImvChangeEnable'", ImageView.class);
    // LooperTextView is a project widget, so the layout must declare exactly this class at this id
    // or the typed lookup fails.
    target.changeInLooper = Utils.findRequiredViewAsType(source, R.id.id_rl_change_looper, "field 'changeInLooper'", LooperTextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_change, "field 'idTvChange' and method 'initClick'");
    target.idTvChange = Utils.castView(view, R.id.id_tv_change, "field 'idTvChange'", TextView.class);
    idTvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    target.idTvSwapRate = Utils.findRequiredViewAsType(source, R.id.id_tv_swap_rate, "field 'idTvSwapRate'", TextView.class);
    target.idLinSwapRate = Utils.findRequiredViewAsType(source, R.id.id_lin_swap_rate, "field 'idLinSwapRate'", LinearLayout.class);
    target.idScrollChange = Utils.findRequiredViewAsType(source, R.id.id_scroll_change, "field 'idScrollChange'", ScrollView.class);
    target.idLinChange = Utils.findRequiredViewAsType(source, R.id.id_lin_change, "field 'idLinChange'", LinearLayout.class);
    target.idLinChangeRela = Utils.findRequiredViewAsType(source, R.id.id_tv_change_rela, "field 'idLinChangeRela'", RelativeLayout.class);
    target.idTextChange = Utils.findRequiredViewAsType(source, R.id.id_text_change, "field 'idTextChange'", TextView.class);
    target.idFavorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'idFavorite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lottery, "field 'idLottery' and method 'initClick'");
    target.idLottery = Utils.castView(view, R.id.lottery, "field 'idLottery'", LinearLayout.class);
    lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    // From here on the views are wanted only for clicks: the fragment holds no field for them, and
    // the reference lives just in this binding.
    view = Utils.findRequiredView(source, R.id.tv_yoaqing, "method 'initClick'");
    yoaqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changequery, "method 'initClick'");
    changequeryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changeback, "method 'initClick'");
    changebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compaer, "method 'initClick'");
    compaerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_change_out_press, "method 'initClick'");
    changeOutPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_change_in_press, "method 'initClick'");
    changeInPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_change_max, "method 'initClick'");
    changeMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_change_trial, "method 'initClick'");
    changeTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_change_swap, "method 'initClick'");
    changeSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fragment keeps its views and the listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets the check and all the clearing below work on one
    // snapshot; a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its hold on the view tree, so later code in the fragment
    // must treat these fields as possibly null.
    target.changeOutEt = null;
    target.changeInEt = null;
    target.changeOutTipTv = null;
    target.changeInTipTv = null;
    target.changeEnableTv = null;
    target.mBanner = null;
    target.changeOutTv = null;
    target.changeInTv = null;
    target.changeInTvText = null;
    target.idImvChangeEnable = null;
    target.changeInLooper = null;
    target.idTvChange = null;
    target.idTvSwapRate = null;
    target.idLinSwapRate = null;
    target.idScrollChange = null;
    target.idLinChange = null;
    target.idLinChangeRela = null;
    target.idTextChange = null;
    target.idFavorite = null;
    target.idLottery = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped; otherwise a surviving view would keep the fragment reachable.
    changeEnableView.setOnClickListener(null);
    changeEnableView = null;
    idTvChangeView.setOnClickListener(null);
    idTvChangeView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    yoaqingView.setOnClickListener(null);
    yoaqingView = null;
    changequeryView.setOnClickListener(null);
    changequeryView = null;
    changebackView.setOnClickListener(null);
    changebackView = null;
    compaerView.setOnClickListener(null);
    compaerView = null;
    changeOutPressView.setOnClickListener(null);
    changeOutPressView = null;
    changeInPressView.setOnClickListener(null);
    changeInPressView = null;
    changeMaxView.setOnClickListener(null);
    changeMaxView = null;
    changeTrialView.setOnClickListener(null);
    changeTrialView = null;
    changeSwapView.setOnClickListener(null);
    changeSwapView = null;

    // Cleared last, after every field has been handled, so a failure part way through leaves
    // target set.
    this.target = null;
  }
}
