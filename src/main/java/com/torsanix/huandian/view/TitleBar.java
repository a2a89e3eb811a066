package com.torsanix.huandian.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The title bar of the app's own screens: WebTitleBar without the close button, whose back button
 * closes the screen unless the screen sets its own.
 */
public class TitleBar extends WebTitleBar {
    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setCloseButtonHidden();
        setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }
}
