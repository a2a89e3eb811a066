/*
 * Connects HotSearchIntegralActivity's three view fields to views found by id under source and
 * routes clicks on the return text to onReturnClick through DebouncingOnClickListener. unbind
 * nulls the fields, detaches that listener and drops target, throwing IllegalStateException if
 * called twice.
 */
package com.torsanix.huandian.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.torsanix.huandian.view.integralview.HotSearchView;

public class HotSearchIntegralActivity_ViewBinding<T extends HotSearchIntegralActivity> implements Unbinder {
  protected T target;

  private View returnView;

  @UiThread
  public HotSearchIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.hotSearchView = Utils.findRequiredViewAsType(source, R.id.id_hv, "field 'hotSearchView'", HotSearchView.class);
    target.searchIntegralEt = Utils.findRequiredViewAsType(source, R.id.id_et_search_integral, "field 'searchIntegralEt'", EditText.class);
    target.hotSearchIntegralRv = Utils.findRequiredViewAsType(source, R.id.id_rv_hot_search_integral, "field 'hotSearchIntegralRv'", RecyclerView.class);
    View view;
    // The return text has no field on the activity, only a click method, so the view is held here
    // just for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.id_tv_hot_search_integral, "method 'onReturnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotSearchView = null;
    target.searchIntegralEt = null;
    target.hotSearchIntegralRv = null;

    returnView.setOnClickListener(null);
    returnView = null;

    this.target = null;
  }
}
