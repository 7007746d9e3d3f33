/*
 * Sizes an image view so it fills the width the parent offers and takes a height that keeps the
 * drawable's aspect ratio. When there is no drawable or its intrinsic size is unknown, measuring
 * falls back to the normal ImageView behaviour.
 */
package com.galsalin.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProportionalImageView extends ImageView {
    /**
     * Set only by the proportional branch of onMeasure, so both fields stay 0 until that branch
     * has run.
     */
    int height;
    int width;

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getH() {
        return this.height;
    }

    public int getW() {
        return this.width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Intrinsic sizes of zero or below mean unknown; the width check also keeps the division
        // below from dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Fill the available width and keep the drawable's aspect ratio
            int size = MeasureSpec.getSize(widthMeasureSpec);
            this.width = size;
            // For example, an available width of 1080 and a 400x300 drawable give 1080 * 300 / 400
            // = 810.
            this.height = (size * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
            setMeasuredDimension(this.width, this.height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
