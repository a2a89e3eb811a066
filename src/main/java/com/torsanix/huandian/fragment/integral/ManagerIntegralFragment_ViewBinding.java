/*
 * Connects a ManagerIntegralFragment to its view tree. The constructor fills seven fields: the
 * no-data image, title bar, search and tip text views, clear icon, recycler view and
 * SmartRefreshLayout. It also attaches three debounced click listeners. The clear icon calls
 * clearText, while the id_ly_manager_integral and id_srl_manager_bangdi views both call
 * onViewClicked with the clicked view. The three clicked views are held privately so unbind can
 * detach their listeners before nulling the fields and the target.
 */
package com.torsanix.huandian.fragment.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsanix.huandian.view.TitleBar;

import com.torsanix.huandian.R;

public class ManagerIntegralFragment_ViewBinding<T extends ManagerIntegralFragment> implements Unbinder {
  protected T target;

  private View viewIdIvClear;

  private View viewIdLyManagerIntegral;

  private View viewIdSrlManagerBangdi;

  @UiThread
  public ManagerIntegralFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivNoda = Utils.findRequiredViewAsType(source, R.id.id_noda, "field 'ivNoda'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.id_tv_search, "field 'searchTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.id_srl_manager_tv, "field 'tipTv'", TextView.class);
    // A single lookup serves both the clearIv field and the clearText handler; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.id_iv_clear, "field 'clearIv' and method 'clearText'");
    target.clearIv = Utils.castView(view, R.id.id_iv_clear, "field 'clearIv'", ImageView.class);
    viewIdIvClear = view;
    // The debouncing listener suppresses rapid repeat taps, so clearText runs once per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.managerIntegralRv = Utils.findRequiredViewAsType(source, R.id.id_rv_integral_manager, "field 'managerIntegralRv'", RecyclerView.class);
    target.managerIntegralSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_manager_integral, "field 'managerIntegralSRl'", SmartRefreshLayout.class);
    // This view and the next have no fields; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.id_ly_manager_integral, "method 'onViewClicked'");
    viewIdLyManagerIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views route here with p0 set to the clicked view, so onViewClicked must branch on
        // it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_srl_manager_bangdi, "method 'onViewClicked'");
    viewIdSrlManagerBangdi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: it is non-null while bindings are live, and a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNoda = null;
    target.titleBar = null;
    target.searchTv = null;
    target.tipTv = null;
    target.clearIv = null;
    target.managerIntegralRv = null;
    target.managerIntegralSRl = null;

    // Each listener captures target, so removing it stops the views from holding the fragment
    // after unbind.
    viewIdIvClear.setOnClickListener(null);
    viewIdIvClear = null;
    viewIdLyManagerIntegral.setOnClickListener(null);
    viewIdLyManagerIntegral = null;
    viewIdSrlManagerBangdi.setOnClickListener(null);
    viewIdSrlManagerBangdi = null;

    this.target = null;
  }
}
