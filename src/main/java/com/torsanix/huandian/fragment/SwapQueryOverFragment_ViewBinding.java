/*
 * ButterKnife binding for SwapQueryOverFragment. The constructor looks up the refresh layout,
 * RecyclerView, empty-state view and list container by id inside source and assigns them to the
 * fragment's package-private fields. A missing view or wrong type makes findRequiredViewAsType
 * throw. unbind nulls those fields and the target reference.
 */
package com.torsanix.huandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwapQueryOverFragment_ViewBinding<T extends SwapQueryOverFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SwapQueryOverFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.changeQueryOverSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_change_query_over, "field 'changeQueryOverSRl'", SmartRefreshLayout.class);
    target.changeQueryOverRv = Utils.findRequiredViewAsType(source, R.id.id_rv_change_query_over, "field 'changeQueryOverRv'", RecyclerView.class);
    target.OverNull = Utils.findRequiredViewAsType(source, R.id.img_null_over, "field 'OverNull'", LinearLayout.class);
    target.overRl = Utils.findRequiredViewAsType(source, R.id.id_rl_over, "field 'overRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of silently
    // re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeQueryOverSRl = null;
    target.changeQueryOverRv = null;
    target.OverNull = null;
    target.overRl = null;

    this.target = null;
  }
}
