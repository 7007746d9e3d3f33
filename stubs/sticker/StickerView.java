// Stand-in for the StickerView library's StickerView (the fork this app uses, with a five-callback listener):
// a layer that shows stickers; a touch picks the top sticker under it, dragging moves it, two fingers scale it,
// a double tap reports it, and the corner handle of the current sticker deletes it. Locked hides the handles
// (touches still pass, the app unlocks in onStickerTouchedDown).
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);
        void onStickerDeleted(Sticker sticker);
        void onStickerDoubleTapped(Sticker sticker);
        void onStickerDragFinished(Sticker sticker);
        void onStickerTouchedDown(Sticker sticker);
    }

    private static final long DOUBLE_TAP_MS = 300;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String tag;
    private Sticker current;
    private boolean locked;
    private OnStickerOperationListener listener;
    private float lastX, lastY, lastSpan;
    private long lastUpTime;
    private Sticker lastUpSticker;

    public StickerView(Context context) { this(context, "Sticker", false); }

    public StickerView(Context context, String tag, Boolean bringToFront) {
        super(context);
        this.tag = tag;
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    public void setLocked(boolean locked) { this.locked = locked; invalidate(); }

    public boolean isLocked() { return locked; }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) { this.listener = listener; }

    public StickerView addSticker(Sticker sticker) {
        post(() -> {
            float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
            if (scale <= 0) scale = 1f;
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                    (getHeight() - sticker.getHeight() * scale) / 2f);
            stickers.add(sticker);
            current = sticker;
            if (listener != null) listener.onStickerAdded(sticker);
            invalidate();
        });
        return this;
    }

    /** Puts the sticker in place of the current one, fitted to the same place. */
    public boolean replaceSticker(Sticker sticker) {
        if (current == null) return false;
        RectF old = current.mappedBounds();
        float scale = Math.min(old.width() / sticker.getWidth(), old.height() / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(old.centerX() - sticker.getWidth() * scale / 2f,
                old.centerY() - sticker.getHeight() * scale / 2f);
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public Sticker getCurrentSticker() { return current; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (!locked && current != null) {
            RectF r = current.mappedBounds();
            canvas.drawRect(r, borderPaint);
            // Only a delete handle is drawn, at the top-left corner; the library's StickerView
            // also draws a zoom icon and a flip icon at other corners.
            canvas.drawCircle(r.left, r.top, handleRadius(), borderPaint);
        }
    }

    private float handleRadius() { return 16 * getResources().getDisplayMetrics().density; }

    private Sticker findAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).mappedBounds().contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled here even while locked; the library's StickerView hands them to the
        // plain view handling when locked, so no sticker is picked or moved.
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!locked && current != null) {
                    RectF r = current.mappedBounds();
                    if (Math.hypot(x - r.left, y - r.top) <= handleRadius()) {
                        Sticker deleted = current;
                        stickers.remove(deleted);
                        current = null;
                        if (listener != null) listener.onStickerDeleted(deleted);
                        invalidate();
                        return true;
                    }
                }
                current = findAt(x, y);
                if (current == null) return false;
                lastX = x;
                lastY = y;
                if (listener != null) listener.onStickerTouchedDown(current);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                // Two fingers only scale the sticker here; the library's StickerView also rotates
                // it by the turn of the line between the fingers.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float s = span(event);
                    RectF r = current.mappedBounds();
                    current.matrix.postScale(s / lastSpan, s / lastSpan, r.centerX(), r.centerY());
                    lastSpan = s;
                } else {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                if (listener != null) listener.onStickerDragFinished(current);
                if (current == lastUpSticker && event.getEventTime() - lastUpTime < DOUBLE_TAP_MS) {
                    lastUpSticker = null;
                    if (listener != null) listener.onStickerDoubleTapped(current);
                } else {
                    lastUpSticker = current;
                    lastUpTime = event.getEventTime();
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
