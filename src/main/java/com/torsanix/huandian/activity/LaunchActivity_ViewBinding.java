/*
 * Binds LaunchActivity's views by id from a source view and makes id_view_home and id_iv_next call
 * toHome through debouncing click listeners. The constructor fills the target's fields and keeps
 * both clickable views. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.torsanix.huandian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131755282;

  private View view2131755285;

  @UiThread
  public LaunchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.id_vp_home, "field 'homeVp'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.id_view_home, "field 'homeView' and method 'toHome'");
    target.homeView = Utils.castView(view, R.id.id_view_home, "field 'homeView'", TextView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHome();
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.id_iv_top, "field 'ivTop'", ImageView.class);
    target.ivBot = Utils.findRequiredViewAsType(source, R.id.id_iv_bot, "field 'ivBot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_next, "field 'ivNext' and method 'toHome'");
    target.ivNext = Utils.castView(view, R.id.id_iv_next, "field 'ivNext'", ImageView.class);
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeVp = null;
    target.homeView = null;
    target.ivTop = null;
    target.ivBot = null;
    target.ivNext = null;

    // Removing the listeners drops their references to the target activity.
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;

    this.target = null;
  }
}
