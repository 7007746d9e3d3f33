// Stand-in for AndroidPhotoFilters' Filter (com.zomato.photofilters.imageprocessors.Filter) without its native
// library: a named colour matrix applied to a bitmap.
package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Filter {
    private final String name;
    private final ColorMatrix matrix;

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() { return name; }

    /** Draws the bitmap through the filter's colour matrix into a new bitmap (the identity filter returns it). */
    public Bitmap process(Bitmap source) {
        if (matrix == null || source == null) return source;
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
