/*
 * Wires the four views of one price-change row into a MyViewHolder and later releases them. The
 * constructor looks up each view by id inside the row's root view and assigns it to the matching
 * package-visible holder field; unbind nulls those same fields.
 */
package com.torsanix.huandian.adapter.pricechange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class PriceChangeAdapter$MyViewHolder_ViewBinding<T extends PriceChangeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PriceChangeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or, for the text views, the view
    // is not a TextView; the quoted field name appears in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_pricechange_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.id_tv_pricechange_type, "field 'typeTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.id_tv_pricechange_num, "field 'numTv'", TextView.class);
    target.pricechangeView = Utils.findRequiredView(source, R.id.id_view_pricechange, "field 'pricechangeView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.typeTv = null;
    target.numTv = null;
    target.pricechangeView = null;

    this.target = null;
  }
}
