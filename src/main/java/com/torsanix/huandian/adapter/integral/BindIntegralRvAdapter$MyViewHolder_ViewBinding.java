/*
 * Wires the view fields of a BindIntegralRvAdapter.MyViewHolder to the child views of its item
 * layout, and clears them again on unbind. The constructor looks up each view by id inside the
 * given root and assigns it to the matching field, and unbind nulls those same fields so the
 * holder stops referencing the views.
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

public class BindIntegralRvAdapter$MyViewHolder_ViewBinding<T extends BindIntegralRvAdapter.MyViewHolder>
        implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BindIntegralRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // requested class, and the quoted field name goes into that error message.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.id_iv_bind_integral1, "field 'titleIv'", ImageView.class);
    target.companyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_bind_integral2, "field 'companyIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_bind_integral_name, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.id_tv_bind_integral_company, "field 'companyTv'", TextView.class);
    target.bindTv = Utils.findRequiredViewAsType(source, R.id.id_tv_bind_integra_bind_string, "field 'bindTv'", TextView.class);
    target.bindIntegralView = Utils.findRequiredView(source, R.id.id_view_integral_bind2, "field 'bindIntegralView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleIv = null;
    target.companyIv = null;
    target.nameTv = null;
    target.companyTv = null;
    target.bindTv = null;
    target.bindIntegralView = null;

    this.target = null;
  }
}
