/*
 * Connects an AuthentiactionTwoActivity to its layout. The title bar is assigned to titleBar and
 * three text views to nameTv, typeTv and numTv. There are no click handlers, so unbind only nulls
 * those four fields and the target, throwing on a second call.
 */
package com.torsanix.huandian.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torsanix.huandian.view.TitleBar;

import com.torsanix.huandian.R;

public class AuthentiactionTwoActivity_ViewBinding<T extends AuthentiactionTwoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuthentiactionTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // If any of these ids is missing from the layout, or is not a TextView, binding throws here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_authentiaction_info_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.id_tv_authentiaction_info_type, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.id_tv_authentiaction_info_num, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.nameTv = null;
    target.typeTv = null;
    target.numTv = null;

    this.target = null;
  }
}
