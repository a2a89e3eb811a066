/*
 * ButterKnife binding for Text1Fragment. The constructor finds the tab layout, the pager, the
 * clear button and the line container in the inflated view and assigns them to the fragment's
 * fields. It throws if an id is missing or has the wrong type. It also sends clicks on the clear
 * button to onViewClicked. unbind nulls those fields and removes the listener, and it may run only
 * once.
 */
package com.torsanix.huandian.Text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;

public class Text1Fragment_ViewBinding<T extends Text1Fragment> implements Unbinder {
  protected T target;

  /**
   * The clear button is kept here so unbind can detach its click listener.
   */
  private View textSqliteClear;

  @UiThread
  public Text1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentText1Tab = Utils.findRequiredViewAsType(source, R.id.fragment_text1_tab, "field 'fragmentText1Tab'", TabLayout.class);
    target.fragmentText1ViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_text1_view_pager, "field 'fragmentText1ViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_sqlite_clear, "field 'textSqliteClear' and method 'onViewClicked'");
    target.textSqliteClear = Utils.castView(view, R.id.text_sqlite_clear, "field 'textSqliteClear'", TextView.class);
    textSqliteClear = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textLine = Utils.findRequiredViewAsType(source, R.id.text_line, "field 'textLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentText1Tab = null;
    target.fragmentText1ViewPager = null;
    target.textSqliteClear = null;
    target.textLine = null;

    textSqliteClear.setOnClickListener(null);
    textSqliteClear = null;

    this.target = null;
  }
}
