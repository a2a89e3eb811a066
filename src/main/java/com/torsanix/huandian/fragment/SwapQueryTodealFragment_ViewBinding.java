/*
 * ButterKnife binding for SwapQueryTodealFragment. The constructor finds the refresh layout,
 * RecyclerView, empty placeholder and list container by id within source and writes them into the
 * fragment's package-private fields. findRequiredViewAsType throws if an id is missing or of
 * another type. unbind clears those fields and drops the target.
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

public class SwapQueryTodealFragment_ViewBinding<T extends SwapQueryTodealFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SwapQueryTodealFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.changeQueryTodealSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_change_query_todeal, "field 'changeQueryTodealSRl'", SmartRefreshLayout.class);
    target.changeQueryTodealRv = Utils.findRequiredViewAsType(source, R.id.id_rv_change_query_todeal, "field 'changeQueryTodealRv'", RecyclerView.class);
    target.todealNull = Utils.findRequiredViewAsType(source, R.id.img_null_todeal, "field 'todealNull'", LinearLayout.class);
    target.todealRl = Utils.findRequiredViewAsType(source, R.id.id_rl_detail, "field 'todealRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is nulled at the end of the first unbind, so a repeated unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeQueryTodealSRl = null;
    target.changeQueryTodealRv = null;
    target.todealNull = null;
    target.todealRl = null;

    this.target = null;
  }
}
