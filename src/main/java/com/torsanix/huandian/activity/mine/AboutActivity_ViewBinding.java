/*
 * Connects an AboutActivity to its layout. The version text view and the update image go into the
 * activity's fields. Two rows, check-update and service-agreement, get debounced listeners that
 * both forward to the single onClick(View). The row views are held privately only so unbind can
 * remove their listeners. unbind then clears everything and refuses a second call.
 */
package com.torsanix.huandian.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View viewIdRlAboutCheckupdate;

  private View viewIdRlAboutServiceAgreement;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.aboutVerTv = Utils.findRequiredViewAsType(source, R.id.id_tv_about_ver, "field 'aboutVerTv'", TextView.class);
    target.updateIv = Utils.findRequiredViewAsType(source, R.id.id_iv_about_update, "field 'updateIv'", ImageView.class);
    // This row has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.id_rl_about_checkupdate, "method 'onClick'");
    viewIdRlAboutCheckupdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, so the shared onClick can tell the two rows apart only by this
        // argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_about_service_agreement, "method 'onClick'");
    viewIdRlAboutServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutVerTv = null;
    target.updateIv = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, each of
    // which captures target.
    viewIdRlAboutCheckupdate.setOnClickListener(null);
    viewIdRlAboutCheckupdate = null;
    viewIdRlAboutServiceAgreement.setOnClickListener(null);
    viewIdRlAboutServiceAgreement = null;

    this.target = null;
  }
}
