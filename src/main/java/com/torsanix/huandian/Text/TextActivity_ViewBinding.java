/*
 * Binds TextActivity to its layout: the constructor finds the view pager and tab layout in the
 * given root view and stores them in the activity's fields, and unbind() clears both fields and
 * the target, so unbind() may run once.
 */
package com.torsanix.huandian.Text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class TextActivity_ViewBinding<T extends TextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field that failed.
    target.textViewpager = Utils.findRequiredViewAsType(source, R.id.text_viewpager, "field 'textViewpager'", ViewPager.class);
    target.textTeb = Utils.findRequiredViewAsType(source, R.id.text_teb, "field 'textTeb'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewpager = null;
    target.textTeb = null;

    this.target = null;
  }
}
