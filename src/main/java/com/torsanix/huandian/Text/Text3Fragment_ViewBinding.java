/*
 * ButterKnife binding that assigns Text3Fragment's two text views from the inflated view. It
 * throws if either id is missing or is not a TextView. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.torsanix.huandian.Text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class Text3Fragment_ViewBinding<T extends Text3Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Text3Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentText3Tv1 = Utils.findRequiredViewAsType(source, R.id.fragment_text3_tv1, "field 'fragmentText3Tv1'", TextView.class);
    target.fragmentText3Tv2 = Utils.findRequiredViewAsType(source, R.id.fragment_text3_tv2, "field 'fragmentText3Tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentText3Tv1 = null;
    target.fragmentText3Tv2 = null;

    // Setting target to null marks the binding as cleared, which the check above relies on.
    this.target = null;
  }
}
