/*
 * Attaches debounced click listeners for a SettingActivity to three views: about, contact and
 * submit. All three forward to the one onClick(View). No activity fields are bound, so unbind only
 * detaches the listeners, drops the private view references and clears the target.
 */
package com.torsanix.huandian.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewIdRlSettingAbout;

  private View viewIdRlSettingContact;

  private View viewIdTvSettingSubmit;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // None of these views has a field; each is looked up only to receive clicks and is kept
    // privately for unbind.
    view = Utils.findRequiredView(source, R.id.id_rl_setting_about, "method 'onClick'");
    viewIdRlSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared onClick receives the clicked view, which is the only way it can tell about,
        // contact and submit apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_setting_contact, "method 'onClick'");
    viewIdRlSettingContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_setting_submit, "method 'onClick'");
    viewIdTvSettingSubmit = view;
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
    // target is only checked and then cleared here, because there are no activity fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing each listener drops the view's reference to an anonymous listener that captures
    // target.
    viewIdRlSettingAbout.setOnClickListener(null);
    viewIdRlSettingAbout = null;
    viewIdRlSettingContact.setOnClickListener(null);
    viewIdRlSettingContact = null;
    viewIdTvSettingSubmit.setOnClickListener(null);
    viewIdTvSettingSubmit = null;

    this.target = null;
  }
}
