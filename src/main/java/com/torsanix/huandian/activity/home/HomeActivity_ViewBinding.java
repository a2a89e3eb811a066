/*
 * Assigns HomeActivity's view pager, found by id, to homeVp when constructed. unbind clears that
 * field and the target and throws if it is called again.
 */
package com.torsanix.huandian.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks this id or it is not a ViewPager, construction
    // throws.
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.id_vp_home, "field 'homeVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeVp = null;

    this.target = null;
  }
}
