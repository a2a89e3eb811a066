/*
 * Connects RegisterActivity's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id, assigns it to the target's
 * field, and for the five clickable views keeps a reference and sets a listener that calls the
 * matching handler: backOnClick, sendSms, register, agreement or serviceAgreement. unbind() nulls
 * the target's fields, removes those five listeners and drops the target, so it can succeed only
 * once.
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

import com.torsanix.huandian.R;
import com.torsanix.huandian.view.TitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null as a sign of a second call.
     */
    protected T target;

    /**
     * Each of these five fields holds one clickable view so unbind() can detach its listener
     * later.
     */
    private View view2131755319;

    private View view2131755320;

    private View view2131755325;

    private View view2131755323;

    private View view2131755324;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view is of another type, so a layout without these views fails here at bind time.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_regis_backspho, "field 'mIvBacksPho' and method 'backOnClick'");
        target.mIvBacksPho = Utils.castView(view, R.id.iv_regis_backspho, "field 'mIvBacksPho'", ImageView.class);
        view2131755319 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
        // reach backOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backOnClick();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_regis_auth_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_regis_auth, "field 'tvGetCode' and method 'sendSms'");
        target.tvGetCode = Utils.castView(view, R.id.tv_regis_auth, "field 'tvGetCode'", TextView.class);
        view2131755320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSms();
            }
        });
        target.regisYaoqingEt = Utils.findRequiredViewAsType(source, R.id.et_regis_yaoqing, "field 'regisYaoqingEt'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.activityRootView = Utils.findRequiredViewAsType(source, R.id.id_root_reg, "field 'activityRootView'", LinearLayout.class);
        // Bound as a plain View, since the activity only changes its visibility.
        target.v = Utils.findRequiredView(source, R.id.id_view, "field 'v'");
        view = Utils.findRequiredView(source, R.id.id_tv_register, "field 'regTv' and method 'register'");
        target.regTv = Utils.castView(view, R.id.id_tv_register, "field 'regTv'", TextView.class);
        view2131755325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.chk_pay_treaty, "field 'regEnable1Tv' and method 'agreement'");
        target.regEnable1Tv = Utils.castView(view, R.id.chk_pay_treaty, "field 'regEnable1Tv'", TextView.class);
        view2131755323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement();
            }
        });
        // Looked up only for its click; the activity has no field for this view, so this reference
        // is its only handle.
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'serviceAgreement'");
        view2131755324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceAgreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here instead of touching references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.mIvBacksPho = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.regisYaoqingEt = null;
        target.titleBar = null;
        target.activityRootView = null;
        target.v = null;
        target.regTv = null;
        target.regEnable1Tv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131755319.setOnClickListener(null);
        view2131755319 = null;
        view2131755320.setOnClickListener(null);
        view2131755320 = null;
        view2131755325.setOnClickListener(null);
        view2131755325 = null;
        view2131755323.setOnClickListener(null);
        view2131755323 = null;
        view2131755324.setOnClickListener(null);
        view2131755324 = null;

        this.target = null;
    }
}
