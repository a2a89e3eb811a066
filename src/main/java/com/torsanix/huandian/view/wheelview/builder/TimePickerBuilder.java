/*
 * Collects picker settings in public fields that TimePickerView reads, since build hands it the
 * builder itself. Each setter returns the builder for chaining.
 */
package com.torsanix.huandian.view.wheelview.builder;

import android.content.Context;

import com.torsanix.huandian.view.wheelview.listener.OnTimeSelectListener;
import com.torsanix.huandian.view.wheelview.view.TimePickerView;

import java.util.Calendar;

/** Sets up a TimePickerView. */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Colors are ARGB ints, here fully opaque.
     */
    public int cancelColor = 0xFF959595;
    public int submitColor = 0xFF2F2E34;
    public int titleBgColor = 0xFFFFFFFF;
    public boolean cyclic;
    public boolean dialog;
    /**
     * Defaults to the time the builder was created.
     */
    public Calendar date = Calendar.getInstance();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The array is kept, not copied, and read in the order year, month, day, hour, minute, second.
     * The default shows the date only.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
