/*
 * Finds each view of an in-progress exchange row by resource id and stores it in the matching
 * field of the row holder, and on unbind clears those fields again. The constructor fills the
 * holder, and unbind may run only once, because it nulls target and a second call throws.
 */
package com.torsanix.huandian.adapter.changequery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class ChangeQueryTodealRvAdapter$MyViewHolder_ViewBinding<T extends ChangeQueryTodealRvAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ChangeQueryTodealRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is absent from the row or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'name1Tv'", TextView.class);
    target.name2Tv = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'name2Tv'", TextView.class);
    target.oldnum1Tv = Utils.findRequiredViewAsType(source, R.id.tv_oldnum1, "field 'oldnum1Tv'", TextView.class);
    target.oldnum2Tv = Utils.findRequiredViewAsType(source, R.id.tv_oldnum2, "field 'oldnum2Tv'", TextView.class);
    target.hasnum1Tv = Utils.findRequiredViewAsType(source, R.id.tv_hasnum1, "field 'hasnum1Tv'", TextView.class);
    target.hasnum2Tv = Utils.findRequiredViewAsType(source, R.id.tv_hasnum2, "field 'hasnum2Tv'", TextView.class);
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'time1Tv'", TextView.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'time2Tv'", TextView.class);
    // The divider is bound as a plain View, so no type check is made.
    target.changeQueryTodealView = Utils.findRequiredView(source, R.id.id_view_change_query_todeal, "field 'changeQueryTodealView'");
    target.todealLy = Utils.findRequiredViewAsType(source, R.id.id_ly_todeal, "field 'todealLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the row views be freed while the holder object itself lives
    // on.
    target.name1Tv = null;
    target.name2Tv = null;
    target.oldnum1Tv = null;
    target.oldnum2Tv = null;
    target.hasnum1Tv = null;
    target.hasnum2Tv = null;
    target.time1Tv = null;
    target.time2Tv = null;
    target.changeQueryTodealView = null;
    target.todealLy = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
