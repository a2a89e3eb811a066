/*
 * Binds AuthentiactionActivity to its layout: the constructor finds each view in the root view,
 * stores it in the activity's field and attaches click handlers that call the activity's annotated
 * methods. unbind() nulls those fields, detaches every listener it attached and clears the target,
 * and a second call throws IllegalStateException.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class AuthentiactionActivity_ViewBinding<T extends AuthentiactionActivity> implements Unbinder {
  protected T target;

  /**
   * The five views that got click listeners are kept here so unbind() can detach them; the two
   * text fields get no listener and are not kept.
   */
  private View view2131755224;

  private View view2131755226;

  private View view2131755230;

  private View view2131755232;

  private View view2131755231;

  @UiThread
  public AuthentiactionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same instance serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.img_pzheng, "field 'pzhengIv' and method 'onIdCardClick'");
    target.pzhengIv = Utils.castView(view, R.id.img_pzheng, "field 'pzhengIv'", ImageView.class);
    view2131755224 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap calls onIdCardClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdCardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pfan, "field 'pfanIv' and method 'onIdCardClick'");
    target.pfanIv = Utils.castView(view, R.id.img_pfan, "field 'pfanIv'", ImageView.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdCardClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'cardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_authentiaction_enable1, "field 'authentiactionEnable1Tv' and method 'agreement'");
    target.authentiactionEnable1Tv = Utils.castView(view, R.id.id_tv_authentiaction_enable1, "field 'authentiactionEnable1Tv'", TextView.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onSubmitClick'");
    target.submit = Utils.castView(view, R.id.tv_submit, "field 'submit'", TextView.class);
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // This view gets only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.id_tv_authentiaction_enable2, "method 'authentiactionAgreement'");
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authentiactionAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pzhengIv = null;
    target.pfanIv = null;
    target.nameEt = null;
    target.cardEt = null;
    target.authentiactionEnable1Tv = null;
    target.submit = null;

    // Detaching the listeners drops the views' references to the activity through the handler
    // objects.
    view2131755224.setOnClickListener(null);
    view2131755224 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;

    this.target = null;
  }
}
