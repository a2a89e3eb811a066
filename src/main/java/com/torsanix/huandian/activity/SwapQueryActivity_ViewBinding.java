/*
 * Connects a SwapQueryActivity to its layout. The constructor looks up the radio group and the
 * right-hand text view by id, stores them in the activity's fields, and attaches debounced
 * listeners that call rightClick and returnClick. The two clicked views are held privately so
 * unbind can detach their listeners before clearing the fields and the target.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class SwapQueryActivity_ViewBinding<T extends SwapQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the activity field rightTv points at the
   * same view.
   */
  private View viewIdRight;

  private View viewIdReturn;

  @UiThread
  public SwapQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // One required lookup serves both the rightTv field and the click handler; if the id is
    // absent, ButterKnife throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.id_right, "field 'rightTv' and method 'rightClick'");
    target.rightTv = Utils.castView(view, R.id.id_right, "field 'rightTv'", TextView.class);
    viewIdRight = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // rightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_return, "method 'returnClick'");
    viewIdReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg = null;
    target.rightTv = null;

    viewIdRight.setOnClickListener(null);
    viewIdRight = null;
    viewIdReturn.setOnClickListener(null);
    viewIdReturn = null;

    this.target = null;
  }
}
