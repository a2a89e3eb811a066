/*
 * Fills the fragment's five view fields by looking each one up by id under a source view and
 * casting it to the field's type, and sets them back to null on unbind so the fragment no longer
 * holds the views.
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
import com.torsanix.huandian.view.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SwapQueryUndoFragment_ViewBinding<T extends SwapQueryUndoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SwapQueryUndoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.changeQueryUndoSRl = Utils.findRequiredViewAsType(source, R.id.id_srl_change_query_undo, "field 'changeQueryUndoSRl'", SmartRefreshLayout.class);
    target.changeQueryUndoRv = Utils.findRequiredViewAsType(source, R.id.id_rv_change_query_undo, "field 'changeQueryUndoRv'", RecyclerView.class);
    target.undoNull = Utils.findRequiredViewAsType(source, R.id.img_null_undo, "field 'undoNull'", LinearLayout.class);
    target.undoRl = Utils.findRequiredViewAsType(source, R.id.id_rl_undo, "field 'undoRl'", RelativeLayout.class);
    target.swapqueryUndoCv = Utils.findRequiredViewAsType(source, R.id.id_swapquery_undo, "field 'swapqueryUndoCv'", CustomHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeQueryUndoSRl = null;
    target.changeQueryUndoRv = null;
    target.undoNull = null;
    target.undoRl = null;
    target.swapqueryUndoCv = null;

    // Dropping the target reference is what makes any later unbind call fail.
    this.target = null;
  }
}
