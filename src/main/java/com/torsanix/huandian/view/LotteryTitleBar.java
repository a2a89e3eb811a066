/*
 * Custom title bar that inflates the lottery_title_bar layout into itself and works through its
 * return, close, title and right-hand TextViews plus a bottom line view. The three-argument
 * constructor first calls initView so the child views exist. Then, when XML attributes are given,
 * it reads the TitleBar styleable by index to set icons, texts, colours, background and line
 * visibility, and recycles the array. By default the close view finishes the hosting activity.
 * Callers can later replace any click listener or change texts, colours and visibility through the
 * public setters, most of which use the child views directly.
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
public  class LotteryTitleBar extends LinearLayout {
    private TextView mTvReturn;
    private TextView mTvClose;
    private TextView mTvTitle;
    private TextView mTvRight;
    private View mLine;
    /**
     * Root of the inflated layout; initView builds the children only while this is null, so
     * inflation happens once per instance.
     */
    private View mView;

    private LayoutInflater mInflater;

    /**
     * Default background colour, replaced by the styled value when attributes are present.
     */
    private int background = Color.WHITE;
    /**
     * Fallback colour for the left, title and right text when the XML gives none.
     */
    private int textColor = 0xFF5F5F5F;
    /**
     * Kept so the default close action can cast it to BaseActivity and finish it.
     */
    private Context mContext;

    /**
     * TintTypedArray is restricted to the support library group, which is why this lint check is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    public LotteryTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // Must run before the attribute handling below, because every setter it calls dereferences
        // the child views.
        initView();

        // Views created in code with no attributes keep the colours and texts of the inflated
        // layout.
        if (attrs != null) {

            // Attributes are resolved from the XML, the default style and the theme, and then each
            // is fetched by its index in the styleable.
            TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.TitleBar, defStyle, 0);

            // 设置左边的图标
            Drawable resId = a.getDrawable(3);
            // Either an icon or a text alone is enough to reveal the return view.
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
            // This colour is provisional; it is overwritten right after the title colour is known.
            setLeftTextColor(leftTextColor);
            // 设置中间文字
            CharSequence title = a.getText(0);
            if (title != null) {
                setTitle(title);
            }
            // 中间区域控件中间文本颜色
            int titleColor = a.getColor(1,
                    textColor);
            // Example: with only the title colour set to red, the title and left text become red
            // while the right text keeps 0xFF5F5F5F.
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

            // Resolves to the private int overload below, which colours the inflated root and not
            // this LinearLayout itself.
            setBackground(background);
            // 底线的可见性
            int hideLine = a.getInt(9, 0);
            // The raw integer is used as a View visibility, so the default 0 (View.VISIBLE) shows
            // the line.
            setHideLine(hideLine);


            // Returns the array to its pool; it must not be read after this.
            a.recycle();
        }
    }

    public LotteryTitleBar(Context context) {
        // Passing null attributes skips all styling in the main constructor.
        this(context, null);
    }

    public LotteryTitleBar(Context context, AttributeSet attrs) {
        // A defStyle of 0 means no default style attribute is looked up, only the theme.
        this(context, attrs, 0);
    }

    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            // Inflated without a parent, so the layout's root params are dropped and the
            // MATCH_PARENT params below are applied by addView.
            mView = mInflater.inflate(R.layout.lottery_title_bar, null);

            mTvTitle = mView.findViewById(R.id.tv_title);
            mTvRight = mView.findViewById(R.id.tv_right);
            mTvReturn = mView.findViewById(R.id.tv_return);
            mTvClose = mView.findViewById(R.id.tv_close);
            mLine = mView.findViewById(R.id.v_line);


            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mView, lp);

            mTvReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });
            mTvClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // If the context is not a BaseActivity, the ClassCastException is caught and
                    // only its message is logged, so the click has no other effect.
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
            // The drawable becomes the view's background and is stretched to the view's size,
            // unlike the left and close icons, which are drawn beside the text.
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
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // to its minimum size first; a null drawable throws here.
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
            // Same bounds rule as setLeftIcon; the drawable must not be null.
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
        // Setting a title also makes the title view visible, even if the layout hid it.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    public String getTitle() {
        // Returns whatever the title view shows, including text that came from the layout itself.
        return mTvTitle.getText().toString();
    }

    /**
     * 设置底下分割线的可见性
     *
     * @param line
     */
    private void setHideLine(int line) {
        // The value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
        mLine.setVisibility(line);
    }

    /**
     * 设置装饰View的背景颜色
     */
    private void setBackground(int background) {
        // Applies to the inflated root, the same target as setBackgroundViewColor.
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
        // Resolves the resource and delegates, so the drawable again becomes the right view's
        // background.
        setRightIcon(getResources().getDrawable(resId));
    }

    /**
     * 隐藏右边图标
     */
    public void removeRightIcon() {
        // GONE also gives up the right view's space in the layout, unlike INVISIBLE.
        mTvRight.setVisibility(GONE);
    }

    /**
     * 显示右边图标
     */
    public void showRightIcon() {
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        // initView sets no default listener on the right view, so this is its first one.
        mTvRight.setOnClickListener(listener);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        // Replaces the default listener that initView set on the return view.
        mTvReturn.setOnClickListener(listener);
    }

    public void setCloseOnClickListener(OnClickListener listener) {
        // Replaces the default listener, so a click no longer finishes the activity unless the new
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
        // Looks up the string resource, then shows it as the CharSequence overload does.
        setRightText(getResources().getString(resId));
    }

    public TextView getRightButton() {
        // Exposes the live view, so callers can change it without going through these setters.
        return mTvRight;
    }

    public void setCloseButtonHidden() {
        mTvClose.setVisibility(View.GONE);
    }

    public void setCloseButtonVisible() {
        mTvClose.setVisibility(VISIBLE);
    }

    public boolean closeButtonIsShown() {
        // isShown is true only if this view and all its ancestors are visible, so it can be false
        // while the close view itself is VISIBLE.
        return mTvClose.isShown();
    }

}
