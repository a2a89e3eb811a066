/*
 * Builds a year-and-month picker in code: a bar with a cancel and a confirm text, then one
 * NumberPicker wheel per date part, with the builder's type flags deciding which wheels show.
 * Confirm reads both wheels into a Calendar set to the first day of that month, passes the
 * resulting Date to the builder's listener, then dismisses. The builder supplies the context,
 * colours, start date, wrap setting and dialog flag, and it is read only in the constructor and
 * the helpers it calls. When the builder asks for a dialog, the view lives in that dialog;
 * otherwise show and dismiss do nothing, and the caller places getDialogContainerLayout itself.
 */
package com.torsanix.huandian.view.wheelview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torsanix.huandian.view.wheelview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Wheels for the date parts the builder asks for (year and month here), under a bar with 取消 and
 * 确定; 确定 hands the chosen date to the listener. As a dialog it is shown at the bottom.
 */
public class TimePickerView {
    /**
     * Kept so the button and wheel helpers can read the context and the wrap flag after
     * construction.
     */
    private final TimePickerBuilder builder;
    /**
     * In dialog mode this layout is already a child of the dialog's root, so adding it to another
     * parent would fail because a view can have only one parent.
     */
    private final LinearLayout container;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private Dialog dialog;

    public TimePickerView(final TimePickerBuilder builder) {
        this.builder = builder;
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button("取消", builder.cancelColor, Gravity.START);
        TextView submit = button("确定", builder.submitColor, Gravity.END);
        // Zero width with weight 1 splits the bar into two equal halves, so cancel hugs the left
        // edge and confirm hugs the right.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(wheels, 1900, 2100, builder.date.get(Calendar.YEAR), builder.type[0]);
        // Calendar months start at 0, so the wheel shows 1 to 12 and adds 1 here; the confirm
        // handler subtracts it again.
        monthPicker = wheel(wheels, 1, 12, builder.date.get(Calendar.MONTH) + 1, builder.type[1]);
        container.addView(wheels);
        // Cancel only closes the picker and never calls the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() drops the current time fields, so the result is midnight on day 1. For
                // example, wheels at 2024 and 3 give month index 2, which is 1 March 2024 at
                // 00:00.
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                // The builder's listener must be set before confirm is tapped. It is called before
                // dismiss, with the confirm view as its second argument.
                builder.listener.onTimeSelect(chosen.getTime(), v);
                dismiss();
            }
        });
        if (builder.dialog) {
            dialog = new Dialog(builder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The frame fills the window and pins the white container to its bottom. The
            // transparent window background means that only the container is drawn.
            FrameLayout root = new FrameLayout(builder.context);
            root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView button(String text, int color, int gravity) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(gravity);
        button.setPadding(40, 30, 40, 30);
        return button;
    }

    /**
     * A hidden wheel is GONE, not INVISIBLE, so it takes no space in the row, yet it keeps its
     * value, and confirm still reads it.
     */
    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(builder.cyclic);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker);
        return picker;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * Both show and dismiss are no-ops when the builder did not ask for a dialog.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
