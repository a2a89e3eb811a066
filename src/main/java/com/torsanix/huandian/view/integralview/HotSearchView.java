/*
 * onMeasure and onLayout walk the children with the same wrapping rule, one to find the total
 * height and the other to place the children. A change to one must be made to the other.
 */
package com.torsanix.huandian.view.integralview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, left to right, starting a new row when one is full. */
public class HotSearchView extends ViewGroup {
    private int horizontalPadding;
    private int verticalPadding;

    public HotSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Space between two children of a row, in dp. */
    public void setChildViewHorizontalPadding(int dp) {
        // Stored in pixels after conversion with the display density, then the view is laid out
        // again.
        horizontalPadding = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    /** Space between two rows, in dp. */
    public void setChildViewVerticalPadding(int dp) {
        verticalPadding = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Wraps only when the row already holds a child, so a child wider than the row gets a
            // row of its own instead of leaving an empty one. Example: width 300, no padding,
            // children 100 wide, gap 10: they start at 0 and 110, and the third would end at 320,
            // so it wraps.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalPadding;
                rowHeight = 0;
            }
            // The gap is added after each child but is not counted against the right edge, since
            // the fit test uses x plus the child's width.
            x += child.getMeasuredWidth() + horizontalPadding;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Width is always the full given size; height is the total of the rows, limited by the
        // height spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalPadding;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalPadding;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
