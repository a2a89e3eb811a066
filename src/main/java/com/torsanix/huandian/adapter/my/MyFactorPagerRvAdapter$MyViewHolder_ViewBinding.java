/*
 * Wires the name, time, amount and divider views of one MyFactorPagerRvAdapter row into the
 * holder's fields by resource id. unbind() nulls them and the target, and throws if called a
 * second time.
 */
package com.torsanix.huandian.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class MyFactorPagerRvAdapter$MyViewHolder_ViewBinding<T extends MyFactorPagerRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFactorPagerRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_faceor_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.id_tv_faceor_time, "field 'timeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.id_tv_faceor_num, "field 'numTv'", TextView.class);
    // The divider is fetched as a plain View with no cast.
    target.faceorView = Utils.findRequiredView(source, R.id.id_view_faceor, "field 'faceorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.timeTv = null;
    target.numTv = null;
    target.faceorView = null;

    this.target = null;
  }
}
