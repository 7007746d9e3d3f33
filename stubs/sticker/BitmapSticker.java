// Stand-in for the StickerView library's DrawableSticker: a sticker showing a drawable (a bitmap here).
package sticker;

import android.graphics.drawable.Drawable;

public class BitmapSticker extends Sticker {
    private Drawable drawable;

    public BitmapSticker(Drawable drawable) { this.drawable = drawable; }

    @Override
    public Drawable getDrawable() { return drawable; }

    void setDrawable(Drawable drawable) { this.drawable = drawable; }
}
