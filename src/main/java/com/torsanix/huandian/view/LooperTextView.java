/*
 * The next runnable advances the index and reposts itself every 3000 ms on the view's own queue.
 * setTipList restarts the loop, and detaching from the window stops it.
 */
package com.torsanix.huandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A one-line ticker that shows its tips in turn, one every few seconds. */
public class LooperTextView extends FrameLayout {
    private static final int INTERVAL = 3000;
    private final TextView tipView;
    private List<String> tips = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!tips.isEmpty()) {
                // Wraps to the first tip after the last: with 3 tips, index 2 goes to 0.
                current = (current + 1) % tips.size();
                tipView.setText(tips.get(current));
            }
            // Reposts even when there are no tips, so the loop keeps running until it is removed.
            postDelayed(this, INTERVAL);
        }
    };

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setSingleLine(true);
        tipView.setTextSize(13);
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        tipView.setPadding(24, 0, 24, 0);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTipList(List<String> tipList) {
        // The list is copied, so later changes to the caller's list are not shown.
        tips = new ArrayList<>(tipList);
        current = 0;
        tipView.setText(tips.isEmpty() ? "" : tips.get(0));
        // Removing first keeps a single loop; without it, each call would add another loop and
        // speed up the rotation.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
