/*
 * Connects four fields of the integral details activity to views found by id in its layout: an
 * error image, the web view, a title bar and a progress bar. unbind clears all four and then the
 * target, and may run only once.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.torsanix.huandian.view.WebTitleBar;
import wendu.dsbridge.DWebView;

import com.torsanix.huandian.R;

public class IntegralDetailsWebActivity_ViewBinding<T extends IntegralDetailsWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // must keep all four ids and types.
    target.errIv = Utils.findRequiredViewAsType(source, R.id.id_iv_err, "field 'errIv'", ImageView.class);
    target.webDv = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'webDv'", DWebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", WebTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errIv = null;
    target.webDv = null;
    target.titleBar = null;
    target.progressBar = null;

    // Setting target to null last both marks the binding as cleared and drops the reference to the
    // activity.
    this.target = null;
  }
}
