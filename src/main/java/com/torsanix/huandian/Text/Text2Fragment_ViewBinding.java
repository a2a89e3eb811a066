/*
 * Connects the fragment's list field to the ListView with id fragment_text2_list in the given
 * view, and clears that field again in unbind.
 */
package com.torsanix.huandian.Text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class Text2Fragment_ViewBinding<T extends Text2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Text2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a ListView.
    target.fragmentText2List = Utils.findRequiredViewAsType(source, R.id.fragment_text2_list, "field 'fragmentText2List'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentText2List = null;

    this.target = null;
  }
}
