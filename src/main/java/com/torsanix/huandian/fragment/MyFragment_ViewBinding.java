/*
 * Binds MyFragment's view fields to the views in its layout and sends clicks from seven row
 * layouts to the fragment's one onClick method. The constructor looks up each id under source,
 * casts the view to the field's declared type and assigns it to target. For each clickable row it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind reverses
 * all of this: it nulls the target's fields, detaches each stored row's listener and drops target.
 * A second unbind call throws.
 */
package com.torsanix.huandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanix.huandian.R;
import com.torsanix.huandian.view.TitleBar;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null at the end of unbind, which is how
   * a repeat unbind is detected.
   */
  protected T target;

  /**
   * Each of the seven private View fields keeps one clickable row, so unbind can remove that row's
   * listener without reading the target's fields again.
   */
  private View view2131231072;

  private View view2131231073;

  private View view2131231076;

  private View view2131231078;

  private View view2131231079;

  private View view2131231075;

  private View view2131231074;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable row, so it holds one row at a time.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.realNameIv = Utils.findRequiredViewAsType(source, R.id.tv_my_invest_real_name, "field 'realNameIv'", ImageView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'userIdTv'", TextView.class);
    target.hdIv = Utils.findRequiredViewAsType(source, R.id.id_iv_hd, "field 'hdIv'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivMyRenz = Utils.findRequiredViewAsType(source, R.id.iv_my_renz, "field 'ivMyRenz'", ImageView.class);
    target.tvMyRenz = Utils.findRequiredViewAsType(source, R.id.tv_my_renz, "field 'tvMyRenz'", TextView.class);
    target.tvMyInvestNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_invest_number, "field 'tvMyInvestNumber'", ImageView.class);
    // Clickable rows are found and cast in two steps so that one View serves both as the field and
    // as the click source. The description names both the field and the method, so a failed lookup
    // reports both.
    view = Utils.findRequiredView(source, R.id.rlayout_my_renz, "field 'rlayoutMyRenz' and method 'onClick'");
    target.rlayoutMyRenz = Utils.castView(view, R.id.rlayout_my_renz, "field 'rlayoutMyRenz'", RelativeLayout.class);
    // Stored before the listener is attached, so unbind can later reach this exact view.
    view2131231072 = view;
    // The debouncing base class drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same target.onClick, so the fragment has to tell them apart by
        // the id of the view it is passed.
        target.onClick(p0);
      }
    });
    target.ivMyJif = Utils.findRequiredViewAsType(source, R.id.iv_my_jif, "field 'ivMyJif'", ImageView.class);
    target.tvMyJif = Utils.findRequiredViewAsType(source, R.id.tv_my_jif, "field 'tvMyJif'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_jif, "field 'rlayoutMyJif' and method 'onClick'");
    target.rlayoutMyJif = Utils.castView(view, R.id.rlayout_my_jif, "field 'rlayoutMyJif'", RelativeLayout.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyShangc = Utils.findRequiredViewAsType(source, R.id.iv_my_shangc, "field 'ivMyShangc'", ImageView.class);
    target.tvMyShangc = Utils.findRequiredViewAsType(source, R.id.tv_my_shangc, "field 'tvMyShangc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_shangc, "field 'rlayoutMyShangc' and method 'onClick'");
    target.rlayoutMyShangc = Utils.castView(view, R.id.rlayout_my_shangc, "field 'rlayoutMyShangc'", RelativeLayout.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyYinz = Utils.findRequiredViewAsType(source, R.id.iv_my_yinz, "field 'ivMyYinz'", ImageView.class);
    target.tvMyYinz = Utils.findRequiredViewAsType(source, R.id.tv_my_yinz, "field 'tvMyYinz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_yinz, "field 'rlayoutMyYinz' and method 'onClick'");
    target.rlayoutMyYinz = Utils.castView(view, R.id.rlayout_my_yinz, "field 'rlayoutMyYinz'", RelativeLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_my_yaoqing, "field 'ivMyYaoqing'", ImageView.class);
    target.tvMyYaoqing = Utils.findRequiredViewAsType(source, R.id.tv_my_yaoqing, "field 'tvMyYaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_yaoqing, "field 'rlayoutMyYaoqing' and method 'onClick'");
    target.rlayoutMyYaoqing = Utils.castView(view, R.id.rlayout_my_yaoqing, "field 'rlayoutMyYaoqing'", RelativeLayout.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyCorder = Utils.findRequiredViewAsType(source, R.id.iv_my_corder, "field 'ivMyCorder'", ImageView.class);
    target.tvMyCorder = Utils.findRequiredViewAsType(source, R.id.tv_my_corder, "field 'tvMyCorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_corder, "field 'rlayoutMyCorder' and method 'onClick'");
    target.rlayoutMyCorder = Utils.castView(view, R.id.rlayout_my_corder, "field 'rlayoutMyCorder'", RelativeLayout.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyAddr = Utils.findRequiredViewAsType(source, R.id.iv_my_addr, "field 'ivMyAddr'", ImageView.class);
    target.tvMyAddr = Utils.findRequiredViewAsType(source, R.id.tv_my_addr, "field 'tvMyAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_my_addr, "field 'rlayoutMyAddr' and method 'onClick'");
    target.rlayoutMyAddr = Utils.castView(view, R.id.rlayout_my_addr, "field 'rlayoutMyAddr'", RelativeLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, because this method is what releases the views
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second call stops here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment no longer holds references to views from a
    // destroyed layout.
    target.titleBar = null;
    target.realNameIv = null;
    target.userIdTv = null;
    target.hdIv = null;
    target.imgHead = null;
    target.tv1 = null;
    target.ivMyRenz = null;
    target.tvMyRenz = null;
    target.tvMyInvestNumber = null;
    target.rlayoutMyRenz = null;
    target.ivMyJif = null;
    target.tvMyJif = null;
    target.rlayoutMyJif = null;
    target.ivMyShangc = null;
    target.tvMyShangc = null;
    target.rlayoutMyShangc = null;
    target.ivMyYinz = null;
    target.tvMyYinz = null;
    target.rlayoutMyYinz = null;
    target.ivMyYaoqing = null;
    target.tvMyYaoqing = null;
    target.rlayoutMyYaoqing = null;
    target.ivMyCorder = null;
    target.tvMyCorder = null;
    target.rlayoutMyCorder = null;
    target.ivMyAddr = null;
    target.tvMyAddr = null;
    target.rlayoutMyAddr = null;

    // Each anonymous listener captures target, so it is removed from its row before the row
    // reference is dropped; the order among the rows does not matter.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
