// Stand-in for the blur builder the collage background uses (a BlurImage-style library:
// with(context).load(path).intensity(radius).enabled(true).toBitmap()): a box blur on a down-scaled copy.
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageFilter {
    private String path;
    private float intensity = 10f;
    private boolean enabled = true;

    private ImageFilter() {}

    public static ImageFilter with(Context context) { return new ImageFilter(); }

    public ImageFilter load(String path) { this.path = path; return this; }

    public ImageFilter intensity(float intensity) { this.intensity = Math.max(0f, Math.min(25f, intensity)); return this; }

    public ImageFilter enabled(boolean enabled) { this.enabled = enabled; return this; }

    public Bitmap toBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) return null;
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        int r = (int) intensity;
        if (!enabled || r <= 0) return out;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        pass(px, tmp, w, h, r, 1, w);
        pass(tmp, px, h, w, r, w, 1);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static void pass(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 2 * r + 1;
                for (int k = -r; k <= r; k++) {
                    int c = src[base + Math.min(len - 1, Math.max(0, i + k)) * step];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
