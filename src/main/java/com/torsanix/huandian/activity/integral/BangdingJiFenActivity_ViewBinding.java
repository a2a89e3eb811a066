/*
 * Connects BangdingJiFenActivity's six view fields to views found by id under source, and sends
 * clicks on the clear icon and the search text to clearText and onHotSearchClick through
 * DebouncingOnClickListener, which drops repeat clicks that come too fast. unbind reverses this,
 * nulling each field, detaching both listeners and dropping target.
 */
package com.torsanix.huandian.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.torsanix.huandian.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BangdingJiFenActivity_ViewBinding<T extends BangdingJiFenActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View clearTextView;

  private View hotSearchView;

  @UiThread
  public BangdingJiFenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bindIntegralSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_bind_integral, "field 'bindIntegralSRl'", SmartRefreshLayout.class);
    target.bindIntegralRv = Utils.findRequiredViewAsType(source, R.id.id_rv_integral_bind, "field 'bindIntegralRv'", RecyclerView.class);
    View view;
    // One required lookup serves both the clearIv field and the clearText listener; searchTv below
    // follows the same pattern with onHotSearchClick.
    view = Utils.findRequiredView(source, R.id.id_iv_clear, "field 'clearIv' and method 'clearText'");
    target.clearIv = Utils.castView(view, R.id.id_iv_clear, "field 'clearIv'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_bind_integral, "field 'searchTv' and method 'onHotSearchClick'");
    target.searchTv = Utils.castView(view, R.id.id_tv_bind_integral, "field 'searchTv'", TextView.class);
    hotSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotSearchClick();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivNoda = Utils.findRequiredViewAsType(source, R.id.id_noda, "field 'ivNoda'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindIntegralSRl = null;
    target.bindIntegralRv = null;
    target.clearIv = null;
    target.searchTv = null;
    target.titleBar = null;
    target.ivNoda = null;

    clearTextView.setOnClickListener(null);
    clearTextView = null;
    hotSearchView.setOnClickListener(null);
    hotSearchView = null;

    this.target = null;
  }
}
