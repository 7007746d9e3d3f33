// Stand-in for the StickerView library's TextSticker: text drawn into the sticker's picture.
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends BitmapSticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        super(null);
        this.context = context;
        paint.setColor(Color.BLACK);
        paint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        resizeText();
    }

    public TextSticker setText(String text) { this.text = text; return this; }

    public String getText() { return text; }

    /** Sets the text size in sp. */
    public TextSticker setMaxTextSize(float sizeSp) {
        // Sizes under 24 sp are raised to 24 here; the library's TextSticker takes the given size
        // as the largest size that resizeText starts from.
        paint.setTextSize(Math.max(sizeSp, 24) * context.getResources().getDisplayMetrics().scaledDensity);
        return this;
    }

    public TextSticker setTextColor(int color) { paint.setColor(color); return this; }

    public int getTextColor() { return paint.getColor(); }

    public TextSticker setTypeface(Typeface typeface) { paint.setTypeface(typeface); return this; }

    public Typeface getTypeface() { return paint.getTypeface(); }

    public TextSticker setPaintFlags(int flags) { paint.setFlags(flags | TextPaint.ANTI_ALIAS_FLAG); return this; }

    public int getPaintFlags() { return paint.getFlags() & ~TextPaint.ANTI_ALIAS_FLAG; }

    public TextSticker setTextAlign(Layout.Alignment alignment) { this.alignment = alignment; resizeText(); return this; }

    /** Lays the text out and draws it into the sticker's picture. */
    public TextSticker resizeText() {
        int width = (int) Math.ceil(Math.max(1f, StaticLayout.getDesiredWidth(text, paint)));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment).build();
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        int alpha = getDrawable() != null ? getDrawable().getAlpha() : 255;
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setAlpha(alpha);
        setDrawable(drawable);
        return this;
    }
}
