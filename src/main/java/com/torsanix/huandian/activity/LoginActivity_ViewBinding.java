/*
 * Connects the login activity's fields to views found by id in its layout and routes clicks on
 * three of those views to the activity's single onClick. The three clickable views are also kept
 * here so unbind can remove their listeners. unbind nulls the activity's fields, then detaches the
 * listeners, then drops the target, and may run only once.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torsanix.huandian.view.TitleBar;

import com.torsanix.huandian.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because the activity's own field is nulled first in unbind, yet the listener must still
   * be removed from this view afterwards.
   */
  private View viewTvLoginAuth;

  private View viewIvLoginClear;

  private View viewTvLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_regis_auth_code, "field 'etCode'", EditText.class);
    // findRequiredView and castView split the lookup so the same view object can take both the
    // field and a listener; either call throws on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.tv_login_auth, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_login_auth, "field 'tvGetCode'", TextView.class);
    viewTvLoginAuth = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and passes the clicked view on so onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_clear, "field 'clearIv' and method 'onClick'");
    target.clearIv = Utils.castView(view, R.id.iv_login_clear, "field 'clearIv'", ImageView.class);
    viewIvLoginClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'regTv' and method 'onClick'");
    target.regTv = Utils.castView(view, R.id.tv_login, "field 'regTv'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields without listeners, looked up and type-checked the same way.
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.id_root_login, "field 'activityRootView'", LinearLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.id_view, "field 'v'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.clearIv = null;
    target.regTv = null;
    target.activityRootView = null;
    target.v = null;

    // Removing each listener releases its reference to the activity, and nulling the stored view
    // lets it be collected.
    viewTvLoginAuth.setOnClickListener(null);
    viewTvLoginAuth = null;
    viewIvLoginClear.setOnClickListener(null);
    viewIvLoginClear = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    // Done last so the check above catches any later second call.
    this.target = null;
  }
}
