/*
 * ButterKnife binding that looks up the activity's RecyclerView and SmartRefreshLayout by id when
 * constructed and sets both fields to null on unbind.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinesPartnerActivity_ViewBinding<T extends BusinesPartnerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinesPartnerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.busineSpartnerRv = Utils.findRequiredViewAsType(source, R.id.id_rv_busineSpartner, "field 'busineSpartnerRv'", RecyclerView.class);
    target.busineSpartnerSRL = Utils.findRequiredViewAsType(source, R.id.id_srl_busineSpartner, "field 'busineSpartnerSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.busineSpartnerRv = null;
    target.busineSpartnerSRL = null;

    this.target = null;
  }
}
