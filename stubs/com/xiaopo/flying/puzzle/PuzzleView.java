// Stand-in for wuapnjie/PuzzleView's PuzzleView: draws the pictures into the areas of a PuzzleLayout (centre
// crop, padding, rounded corners, lines), selects a piece on tap, and replaces, rotates and flips it.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener { void onPieceSelected(PuzzlePiece piece, int position); }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.WHITE;
    private float piecePadding;
    private float pieceRadian;
    private int selected = -1;
    private OnPieceSelectedListener listener;

    public PuzzleView(Context context) { this(context, null); }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        selected = -1;
        invalidate();
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(new PuzzlePiece(new BitmapDrawable(getResources(), bitmap)));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    /** Replaces the picture of the selected piece. */
    public void replace(Bitmap bitmap) {
        if (selected < 0 || selected >= pieces.size() || bitmap == null) return;
        pieces.get(selected).drawable = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void rotate(float degrees) {
        if (selected < 0 || selected >= pieces.size()) return;
        pieces.get(selected).rotation = (pieces.get(selected).rotation + degrees) % 360;
        invalidate();
    }

    public void flipHorizontally() {
        if (selected < 0 || selected >= pieces.size()) return;
        pieces.get(selected).flipHorizontal = !pieces.get(selected).flipHorizontal;
        invalidate();
    }

    public void flipVertically() {
        if (selected < 0 || selected >= pieces.size()) return;
        pieces.get(selected).flipVertical = !pieces.get(selected).flipVertical;
        invalidate();
    }

    /** Deselects the handled piece. */
    public void clearHandling() { selected = -1; invalidate(); }

    public void setTouchEnable(boolean enable) { touchEnable = enable; }

    public void setNeedDrawLine(boolean need) { needDrawLine = need; invalidate(); }

    public void setNeedDrawOuterLine(boolean need) { needDrawOuterLine = need; invalidate(); }

    public void setLineSize(int size) { lineSize = size; invalidate(); }

    public void setLineColor(int color) { lineColor = color; invalidate(); }

    public void setSelectedLineColor(int color) { selectedLineColor = color; invalidate(); }

    /**
     * Does nothing in this stub; the library's PuzzleView stores this color and paints the handle
     * bars on the selected piece's lines with it.
     */
    public void setHandleBarColor(int color) { }

    /**
     * Ignored in this stub, which redraws each change at once; the library's PuzzleView animates
     * piece moves over this many milliseconds.
     */
    public void setAnimateDuration(int duration) { }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) { this.listener = listener; }

    public void setPiecePadding(float padding) { piecePadding = padding; invalidate(); }

    public float getPiecePadding() { return piecePadding; }

    public void setPieceRadian(float radian) { pieceRadian = radian; invalidate(); }

    public float getPieceRadian() { return pieceRadian; }

    private Path areaPath(int index) {
        float[] a = layout.getArea(index);
        float w = getWidth(), h = getHeight();
        float cx = (a[0] + a[2] + a[4] + a[6]) / 4, cy = (a[1] + a[3] + a[5] + a[7]) / 4;
        float[] p = new float[8];
        for (int i = 0; i < 8; i += 2) {
            p[i] = a[i] * w + Math.signum(cx - a[i]) * piecePadding;
            p[i + 1] = a[i + 1] * h + Math.signum(cy - a[i + 1]) * piecePadding;
        }
        Path path = new Path();
        if (p[0] == p[6] && p[2] == p[4] && pieceRadian > 0) {
            path.addRoundRect(new RectF(p[0], p[1], p[2], p[5]), pieceRadian, pieceRadian, Path.Direction.CW);
        } else {
            path.moveTo(p[0], p[1]);
            path.lineTo(p[2], p[3]);
            path.lineTo(p[4], p[5]);
            path.lineTo(p[6], p[7]);
            path.close();
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null) return;
        int count = Math.min(layout.getAreaCount(), pieces.size());
        for (int i = 0; i < count; i++) {
            PuzzlePiece piece = pieces.get(i);
            Path path = areaPath(i);
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            canvas.save();
            canvas.clipPath(path);
            boolean sideways = piece.rotation % 180 != 0;
            float dw = Math.max(1, sideways ? piece.drawable.getIntrinsicHeight() : piece.drawable.getIntrinsicWidth());
            float dh = Math.max(1, sideways ? piece.drawable.getIntrinsicWidth() : piece.drawable.getIntrinsicHeight());
            float scale = Math.max(bounds.width() / dw, bounds.height() / dh);
            canvas.translate(bounds.centerX(), bounds.centerY());
            canvas.scale(piece.flipHorizontal ? -scale : scale, piece.flipVertical ? -scale : scale);
            canvas.rotate(piece.rotation);
            int iw = piece.drawable.getIntrinsicWidth(), ih = piece.drawable.getIntrinsicHeight();
            piece.drawable.setBounds(-iw / 2, -ih / 2, iw - iw / 2, ih - ih / 2);
            piece.drawable.draw(canvas);
            canvas.restore();
        }
        linePaint.setStrokeWidth(lineSize);
        for (int i = 0; i < layout.getAreaCount(); i++) {
            if (i == selected) {
                linePaint.setColor(selectedLineColor);
                canvas.drawPath(areaPath(i), linePaint);
            } else if (needDrawLine) {
                linePaint.setColor(lineColor);
                canvas.drawPath(areaPath(i), linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        }
    }

    private int areaAt(float x, float y) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < layout.getAreaCount(); i++) {
                Path path = areaPath(i);
                RectF b = new RectF();
                path.computeBounds(b, true);
                Region region = new Region();
                region.setPath(path, new Region((int) b.left, (int) b.top, (int) b.right, (int) b.bottom));
                if (pass == 0 ? region.contains((int) x, (int) y) : b.contains(x, y)) return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) return false;
        // Only a finger lifting inside an area selects its piece here; the library's PuzzleView
        // also drags and zooms the selected piece, swaps pieces and moves the lines between areas.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = areaAt(event.getX(), event.getY());
            if (index >= 0 && index < pieces.size()) {
                selected = index;
                if (listener != null) listener.onPieceSelected(pieces.get(index), index);
                invalidate();
            }
        }
        return true;
    }
}
