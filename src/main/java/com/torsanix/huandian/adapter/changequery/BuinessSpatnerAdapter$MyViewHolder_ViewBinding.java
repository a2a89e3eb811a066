/*
 * Butter Knife view binding for BuinessSpatnerAdapter.MyViewHolder: the constructor looks up each
 * row view by id in source and stores it in the matching holder field, and unbind() clears those
 * fields so the holder no longer references the views.
 */
package com.torsanix.huandian.adapter.changequery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class BuinessSpatnerAdapter$MyViewHolder_ViewBinding<T extends BuinessSpatnerAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuinessSpatnerAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type; businessView below is
    // looked up untyped as a plain View.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'leftIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.storeDescTv = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'storeDescTv'", TextView.class);
    target.hotIv = Utils.findRequiredViewAsType(source, R.id.id_iv_business_hot, "field 'hotIv'", ImageView.class);
    target.businessRl = Utils.findRequiredViewAsType(source, R.id.id_rl_business, "field 'businessRl'", RelativeLayout.class);
    target.businessView = Utils.findRequiredView(source, R.id.id_view_business, "field 'businessView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftIv = null;
    target.storeNameTv = null;
    target.storeDescTv = null;
    target.hotIv = null;
    target.businessRl = null;
    target.businessView = null;

    this.target = null;
  }
}
