/*
 * Connects a WebActivity to its layout by assigning the web view, progress bar, error image and
 * title bar found by id to the activity's fields. No listeners are attached, so unbind only has to
 * null those fields and the target; calling it twice throws.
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

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups fail fast: an absent id or a view of the wrong type throws during
    // construction, not on later use.
    target.webDv = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'webDv'", DWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errIv = Utils.findRequiredViewAsType(source, R.id.id_iv_err, "field 'errIv'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", WebTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webDv = null;
    target.progressBar = null;
    target.errIv = null;
    target.titleBar = null;

    this.target = null;
  }
}
