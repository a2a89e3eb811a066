/*
 * Title bar widget that inflates the web_title_bar layout as its only child and drives its return,
 * close, title and right-hand TextViews and a bottom line view. Construction runs initView first,
 * so that the child views exist. When an AttributeSet is supplied, the constructor then applies
 * the TitleBar styleable values by index: icons, texts, text colours, background colour and line
 * visibility. It recycles the array at the end. The close view finishes the hosting activity
 * unless its listener is replaced. The public setters change texts, colours, icons, listeners and
 * visibility afterwards, and most of them assume initView has already filled the view fields.
 */
package com.torsanix.huandian.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseActivity;
import com.orhanobut.logger.Logger;

/**
 * 标题栏
 */
public class WebTitleBar extends LinearLayout {
    private TextView mTvReturn;
    private TextView mTvClose;
    private TextView mTvTitle;
    private TextView mTvRight;
    private View mLine;
    /**
     * Root of the inflated layout; its null check keeps initView from inflating twice.
     */
    private View mView;

    private LayoutInflater mInflater;

    /**
     * Background colour used unless the styled attributes supply one.
     */
    private int background = Color.WHITE;
    /**
     * Text colour used for the left, title and right views when no styled colour is given.
     */
    private int textColor = 0xFF5F5F5F;
    /**
     * The close click casts this context to BaseActivity in order to finish it.
     */
    private Context mContext;

    /**
     * TintTypedArray is annotated as restricted to the support library group; this suppression
     * silences that lint warning.
     */
    @SuppressLint("RestrictedApi")
    public WebTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // The child views must exist before the setters below run, or they would dereference null
        // fields.
        initView();

        // With null attributes, the texts and colours defined in the inflated layout are left as
        // they are.
        if (attrs != null) {

            // Values are resolved from the XML, the default style and the theme, and then read by
            // their index in the styleable.
            TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.TitleBar, defStyle, 0);

            // 设置左边的图标
            Drawable resId = a.getDrawable(3);
            // An icon or a text on its own makes the return view visible.
            if (resId != null) {
                setLeftIcon(resId);
                mTvReturn.setVisibility(VISIBLE);
            }
            // 设置左边的文字
            CharSequence leftText = a.getText(4);
            if (leftText != null) {
                setLeftText(leftText);
                mTvReturn.setVisibility(VISIBLE);
            }
            // 设置关闭图标（与左边图标同一属性）
            Drawable resId2 = a.getDrawable(3);
            if (resId != null) {
                setCloseIcon(resId2);
                mTvClose.setVisibility(VISIBLE);
            }
            // 设置关闭文字（与左边文字同一属性）
            CharSequence leftText2 = a.getText(4);
            if (leftText != null) {
                setCloseText(leftText2);
                mTvClose.setVisibility(VISIBLE);
            }
            // 左边文本颜色
            int leftTextColor = a.getColor(2,
                    textColor);
            // This value is temporary; it is replaced once the title colour has been read.
            setLeftTextColor(leftTextColor);
            // 设置中间文字
            CharSequence title = a.getText(0);
            if (title != null) {
                setTitle(title);
            }
            // 中间区域控件中间文本颜色
            int titleColor = a.getColor(1,
                    textColor);
            // Example: if only the title colour is set, to blue, the left text also turns blue,
            // while the right text stays 0xFF5F5F5F.
            setTitleColor(titleColor);
            // The left text follows the title colour unless its own colour is set.
            setLeftTextColor(a.getColor(2, titleColor));
            // 设置右边的图标
            Drawable resId3 = a.getDrawable(6);
            if (resId3 != null) {
                setRightIcon(resId3);
                mTvRight.setVisibility(VISIBLE);
            }
            // 设置右边的文字
            CharSequence rightText = a.getText(7);
            if (rightText != null) {
                setRightText(rightText);
                mTvRight.setVisibility(VISIBLE);
            }

            // 中间区域控件右边文本颜色
            int rightTextColor = a.getColor(
                    5,
                    textColor);
            setRightTextColor(rightTextColor);

            // 装饰View背景颜色
            background = a.getColor(8,
                    background);

            // Calls the private int overload below, so the colour lands on the inflated root and
            // not on this layout.
            setBackground(background);
            // 底线的可见性
            int hideLine = a.getInt(9, 0);
            // The integer goes directly to View visibility; the default 0 is View.VISIBLE, so the
            // line shows.
            setHideLine(hideLine);


            // Releases the array for reuse; it must not be accessed after this call.
            a.recycle();
        }
    }

    public WebTitleBar(Context context) {
        // A null AttributeSet makes the main constructor skip all attribute handling.
        this(context, null);
    }

    public WebTitleBar(Context context, AttributeSet attrs) {
        // A defStyle of 0 means no default style attribute is consulted beyond the theme.
        this(context, attrs, 0);
    }

    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // No parent is passed during inflation, so the root's layout params are dropped and
            // replaced by the MATCH_PARENT params given to addView.
            mView = mInflater.inflate(R.layout.web_title_bar, null);

            mTvTitle = mView.findViewById(R.id.tv_title);
            mTvRight = mView.findViewById(R.id.tv_right);
            mTvReturn = mView.findViewById(R.id.tv_return);
            mTvClose = mView.findViewById(R.id.tv_close);
            mLine = mView.findViewById(R.id.v_line);


            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mView, lp);

            mTvReturn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });
            mTvClose.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A context that is not a BaseActivity raises ClassCastException, which is
                    // caught and only logged, so nothing else happens.
                    try {
                        ((BaseActivity) mContext).finish();
                    } catch (Exception e) {
                        Logger.i(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 设置右边的图标
     */
    public void setRightIcon(Drawable drawable) {
        if (mTvRight != null) {
            // The drawable is set as the right view's background and scaled to fill it, unlike the
            // left and close icons, which sit beside their text.
            mTvRight.setBackgroundDrawable(drawable);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置左边的图标
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setLeftIcon(Drawable drawable) {
        if (mTvReturn != null) {
            // Compound drawables need bounds before they can be drawn, so the minimum width and
            // height are applied; passing null throws.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mTvReturn.setCompoundDrawables(drawable, null, null, null);
            mTvReturn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置关闭的图标
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setCloseIcon(Drawable drawable) {
        if (mTvClose != null) {
            // Uses the same bounds rule as setLeftIcon, and likewise needs a non-null drawable.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            mTvClose.setCompoundDrawables(drawable, null, null, null);
            mTvClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        if (isInEditMode())
            ;
        else {
        }
        // Showing a title also forces the title view visible, even if the layout hid it.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    public String getTitle() {
        // Returns the current text of the title view, which may come from the layout rather than
        // from setTitle.
        return mTvTitle.getText().toString();
    }

    /**
     * 设置底下分割线的可见性
     *
     * @param line
     */
    private void setHideLine(int line) {
        // The value is used as a View visibility constant, so only VISIBLE, INVISIBLE and GONE
        // make sense.
        mLine.setVisibility(line);
    }

    /**
     * 设置装饰View的背景颜色
     */
    private void setBackground(int background) {
        // Targets the inflated root, as setBackgroundViewColor does.
        mView.setBackgroundColor(background);
    }

    /**
     * 中间区域文本颜色
     */
    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 装饰区域背景颜色
     */
    public void setBackgroundViewColor(int color) {
        mView.setBackgroundColor(color);
    }

    /**
     * 设置左边区域文本颜色
     */
    public void setLeftTextColor(int color) {
        mTvReturn.setTextColor(color);
    }

    /**
     * 设置右边区域文本颜色
     */

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    public void setRightIcon(int resId) {
        // Loads the drawable by resource id and passes it on, so it becomes the background of the
        // right view.
        setRightIcon(getResources().getDrawable(resId));
    }

    /**
     * 隐藏右边图标
     */
    public void removeRightIcon() {
        // GONE removes the right view from layout, so the neighbouring views can take its space.
        mTvRight.setVisibility(GONE);
    }

    /**
     * 显示右边图标
     */
    public void showRightIcon() {
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        // The right view has no listener from initView; this sets its first one.
        mTvRight.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        // Overrides the return view's listener set up in initView.
        mTvReturn.setOnClickListener(listener);
    }

    public void setCloseOnClickListener(OnClickListener listener) {
        // Overrides the default close listener, so a click finishes the activity only if the new
        // listener does so.
        mTvClose.setOnClickListener(listener);
    }

    public void setLeftText(CharSequence text) {
        mTvReturn.setText(text);
        mTvReturn.setVisibility(View.VISIBLE);
    }

    public void setCloseText(CharSequence text) {
        mTvClose.setText(text);
        mTvClose.setVisibility(VISIBLE);
    }

    public void setRightText(CharSequence text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        // Resolves the string resource, then shows it as the CharSequence version does.
        setRightText(getResources().getString(resId));
    }

    public TextView getRightButton() {
        // Hands out the live view, so its changes bypass these setters.
        return mTvRight;
    }

    public void setCloseButtonHidden() {
        mTvClose.setVisibility(View.GONE);
    }

    public void setCloseButtonVisible() {
        mTvClose.setVisibility(VISIBLE);
    }

    public boolean closeButtonIsShown() {
        // isShown also checks every ancestor, so it can return false while the close view itself
        // is VISIBLE.
        return mTvClose.isShown();
    }

}
