/*
 * Reads the AspectRate attribute once when inflated and, on each measure pass, replaces the height
 * spec with an exact height taken from the width spec's size.
 */
package com.lv.imanara.core.model.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * 高さを「幅 × AspectRate」に固定するFrameLayout。AspectRateが0以下なら通常のFrameLayoutと同じ。
 */
public class FixedAspectRateFrameLayout extends FrameLayout {

    private float mAspectRate;

    /**
     * A layout built in code keeps mAspectRate at 0 and measures like a plain FrameLayout.
     */
    public FixedAspectRateFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedAspectRateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRateFrameLayout, defStyleAttr, 0);
        mAspectRate = a.getFloat(R.styleable.FixedAspectRateFrameLayout_AspectRate, 0f);
        // recycle hands the TypedArray back for reuse, so the value is copied into the field
        // first.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRate > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Truncates: a width of 300 at rate 0.5625 gives 168 (168.75 cut down).
            int height = (int) (width * mAspectRate);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
