/*
 * Assigns SearchIntegralActivity's bound fields from views found in the source hierarchy and
 * routes clicks on four views to its handler methods; unbind undoes both. Every lookup is
 * required, so the constructor needs a fully inflated source, and unbind may run only once.
 */
package com.torsanix.huandian.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class SearchIntegralActivity_ViewBinding<T extends SearchIntegralActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then rejects a second call.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131755239;

  private View view2131755328;

  private View view2131755327;

  private View view2131755329;

  @UiThread
  public SearchIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.IntegralSearchEv = Utils.findRequiredViewAsType(source, R.id.id_ev_integral_search, "field 'IntegralSearchEv'", ExpandableListView.class);
    target.tobangdRy = Utils.findRequiredViewAsType(source, R.id.rl_tobangd, "field 'tobangdRy'", RelativeLayout.class);
    // One view serves as both the clearIv field and the clearText trigger; the description string
    // names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.id_iv_clear, "field 'clearIv' and method 'clearText'");
    target.clearIv = Utils.castView(view, R.id.id_iv_clear, "field 'clearIv'", ImageView.class);
    view2131755239 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_search_integral, "field 'searchTv' and method 'onHotSearchClick'");
    target.searchTv = Utils.castView(view, R.id.id_tv_search_integral, "field 'searchTv'", TextView.class);
    view2131755328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotSearchClick();
      }
    });
    target.hotNoda = Utils.findRequiredViewAsType(source, R.id.id_noda, "field 'hotNoda'", ImageView.class);
    // No field takes this view, so only the listener holder keeps a reference.
    view = Utils.findRequiredView(source, R.id.id_ly_search_integral, "method 'onReturnClick'");
    view2131755327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_search_integral_bind, "method 'onBindClick'");
    view2131755329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.IntegralSearchEv = null;
    target.tobangdRy = null;
    target.clearIv = null;
    target.searchTv = null;
    target.hotNoda = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755329.setOnClickListener(null);
    view2131755329 = null;

    this.target = null;
  }
}
