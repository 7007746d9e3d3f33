/*
 * Clips everything this frame layout draws, its children included, to the oval inscribed in its
 * bounds by intersecting the canvas clip with an oval path before drawing.
 */
package com.example.newfastsave.bgEraser.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

// Frame layout whose content is clipped to an oval.
public final class CutLayout extends FrameLayout {
    public CutLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Path path = new Path();
        // The oval fills the full bounds, so a 200x100 view draws inside an ellipse 200 wide and
        // 100 tall.
        path.addOval(new RectF(0.0f, 0.0f, getWidth(), getHeight()), Path.Direction.CCW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.save();
        super.draw(canvas);
        canvas.restore();
    }
}
