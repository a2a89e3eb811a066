/*
 * Looks up the three views of a HotSearchIntegralRvAdapter.MyViewHolder by id inside its item view
 * and assigns them to the holder's fields; unbind nulls those fields and the stored target.
 */
package com.torsanix.huandian.adapter.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class HotSearchIntegralRvAdapter$MyViewHolder_ViewBinding<T extends HotSearchIntegralRvAdapter.MyViewHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public HotSearchIntegralRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the typed lookups also throw if the view has a
    // different class.
    target.tv = Utils.findRequiredViewAsType(source, R.id.id_tv_hot_search_integral_rv_item, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.id_iv_hot_search_integral_rv_item2, "field 'iv'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.id_view_integral_search, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.iv = null;
    target.view = null;

    this.target = null;
  }
}
