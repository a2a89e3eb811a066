/*
 * Butter Knife view binding for ChangeQueryOverRvAdapter.MyViewHolder: the constructor resolves
 * eight TextViews and one plain divider View by id from source into the holder's fields, and
 * unbind() nulls the same nine fields and drops the target.
 */
package com.torsanix.huandian.adapter.changequery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class ChangeQueryOverRvAdapter$MyViewHolder_ViewBinding<T extends ChangeQueryOverRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeQueryOverRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or is not a TextView, so the
    // layout must provide every id listed here.
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'name1Tv'", TextView.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'name2Tv'", TextView.class);
    target.oldnum1Tv = Utils.findRequiredViewAsType(source, R.id.tv_oldnum1, "field 'oldnum1Tv'", TextView.class);
    target.oldnum2Tv = Utils.findRequiredViewAsType(source, R.id.tv_oldnum2, "field 'oldnum2Tv'", TextView.class);
    target.hasnum1Tv = Utils.findRequiredViewAsType(source, R.id.tv_hasnum1, "field 'hasnum1Tv'", TextView.class);
    target.hasnum2Tv = Utils.findRequiredViewAsType(source, R.id.tv_hasnum2, "field 'hasnum2Tv'", TextView.class);
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'time1Tv'", TextView.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'time2Tv'", TextView.class);
    // The divider is not cast, so any View type works for this id.
    target.changeQueryOverView = Utils.findRequiredView(source, R.id.id_view_change_query_over, "field 'changeQueryOverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name1Tv = null;
    target.name2Tv = null;
    target.oldnum1Tv = null;
    target.oldnum2Tv = null;
    target.hasnum1Tv = null;
    target.hasnum2Tv = null;
    target.time1Tv = null;
    target.time2Tv = null;
    target.changeQueryOverView = null;

    this.target = null;
  }
}
