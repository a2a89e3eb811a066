/*
 * Connects four fields of the invite activity to views found by id in its layout: a title bar, two
 * TextViews and an ImageView. unbind clears all four and then the target, and may run only once.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torsanix.huandian.view.TitleBar;

import com.torsanix.huandian.R;

public class InviteFriendsActivity_ViewBinding<T extends InviteFriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the field imgCopy must
    // be backed by a TextView in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'imgCopy'", TextView.class);
    target.imgEWM = Utils.findRequiredViewAsType(source, R.id.img_ewm, "field 'imgEWM'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvNum = null;
    target.imgCopy = null;
    target.imgEWM = null;

    // Setting target to null last both marks the binding as cleared and drops the reference to the
    // activity.
    this.target = null;
  }
}
