/*
 * Binds PriceChangeFragment's RecyclerView and SmartRefreshLayout fields to the views with
 * matching ids under source, and nulls them again on unbind. Both lookups are required, so a
 * missing id or wrong view class fails during construction.
 */
package com.torsanix.huandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PriceChangeFragment_ViewBinding<T extends PriceChangeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PriceChangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.priceChangeRv = Utils.findRequiredViewAsType(source, R.id.id_rv_pricechange, "field 'priceChangeRv'", RecyclerView.class);
    target.pricechangeSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_pricechange, "field 'pricechangeSRl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceChangeRv = null;
    target.pricechangeSRl = null;

    this.target = null;
  }
}
