// Stand-in for the StickerView library's Sticker (a fork of wuapnjie/StickerView, com.xiaopo.flying.sticker):
// a drawable placed on a StickerView through a matrix.
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract Drawable getDrawable();

    public int getWidth() { return Math.max(1, getDrawable().getIntrinsicWidth()); }

    public int getHeight() { return Math.max(1, getDrawable().getIntrinsicHeight()); }

    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    RectF mappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
