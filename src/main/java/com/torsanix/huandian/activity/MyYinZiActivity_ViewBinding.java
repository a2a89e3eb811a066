/*
 * Binds MyYinZiActivity's three view fields to views found by id under the given root; unbind sets
 * them back to null. findRequiredViewAsType throws if a view is missing or has another type, so
 * the layout must contain all three ids.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyYinZiActivity_ViewBinding<T extends MyYinZiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyYinZiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.factorVp = Utils.findRequiredViewAsType(source, R.id.id_vp_factor, "field 'factorVp'", ViewPager.class);
    target.factorSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_factor, "field 'factorSRl'", SmartRefreshLayout.class);
    target.factorRv = Utils.findRequiredViewAsType(source, R.id.id_rv_factor, "field 'factorRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.factorVp = null;
    target.factorSRl = null;
    target.factorRv = null;

    this.target = null;
  }
}
