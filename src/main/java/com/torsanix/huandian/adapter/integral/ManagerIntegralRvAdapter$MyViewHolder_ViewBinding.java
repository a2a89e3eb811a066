/*
 * Wires the views of one integral-list row into the fields of a
 * ManagerIntegralRvAdapter.MyViewHolder, and later clears them. The constructor looks up each view
 * in source by resource id and assigns it to the matching holder field. unbind() then sets those
 * fields to null and drops the target, so the row's views are no longer referenced. A second
 * unbind call throws instead of running again.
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

public class ManagerIntegralRvAdapter$MyViewHolder_ViewBinding<T extends ManagerIntegralRvAdapter.MyViewHolder> implements Unbinder {
  /**
   * Stays set from construction until unbind(); a null value is how unbind() knows the bindings
   * were already cleared.
   */
  protected T target;

  @UiThread
  public ManagerIntegralRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source, and casts the view to the field's type;
    // the quoted text names the field in the error raised when the view is missing.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.id_iv_manager_integral1, "field 'titleIv'", ImageView.class);
    target.companyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_manager_integral2, "field 'companyIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_name, "field 'nameTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_company, "field 'companyTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_num, "field 'numTv'", TextView.class);
    target.getTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_get, "field 'getTv'", TextView.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_out, "field 'outTv'", TextView.class);
    target.inTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integral_in, "field 'inTv'", TextView.class);
    target.numStringTv = Utils.findRequiredViewAsType(source, R.id.id_tv_manager_integra_num_string, "field 'numStringTv'", TextView.class);
    // Fetched as a plain View with no cast, because the holder field is typed View.
    target.managerIntegralView = Utils.findRequiredView(source, R.id.id_view_integral_manager2, "field 'managerIntegralView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail loudly rather than quietly nulling fields that are already
    // empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleIv = null;
    target.companyIv = null;
    target.nameTv = null;
    target.companyTv = null;
    target.numTv = null;
    target.getTv = null;
    target.outTv = null;
    target.inTv = null;
    target.numStringTv = null;
    target.managerIntegralView = null;

    // Cleared after the fields, so any later unbind() call hits the check above and throws.
    this.target = null;
  }
}
