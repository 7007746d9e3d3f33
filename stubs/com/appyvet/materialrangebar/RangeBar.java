// Stand-in for MaterialRangeBar (com.appyvet.materialrangebar.RangeBar): a bar of ticks from 0 to tickEnd with a
// left and a right pin that the user drags.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
        void onTouchStarted(RangeBar rangeBar);
        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = 6;
    private int leftIndex;
    private int rightIndex = tickCount - 1;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) { this(context, null); }

    /**
     * The attributes only reach View: MaterialRangeBar reads its tick and colour settings from
     * them, while here the ticks come only from setTickEnd and the colours are fixed.
     */
    public RangeBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setTickEnd(float tickEnd) {
        tickCount = Math.max(2, (int) tickEnd + 1);
        leftIndex = 0;
        rightIndex = tickCount - 1;
        notifyChange();
        invalidate();
    }

    public int getLeftIndex() { return leftIndex; }

    public int getRightIndex() { return rightIndex; }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) { this.listener = listener; }

    private float xOf(int index) {
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * index / (float) (tickCount - 1);
    }

    private int indexAt(float x) {
        float pad = getHeight() / 2f;
        float usable = Math.max(1f, getWidth() - 2 * pad);
        int index = Math.round((x - pad) / usable * (tickCount - 1));
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(4f);
        canvas.drawLine(xOf(0), y, xOf(tickCount - 1), y, paint);
        paint.setColor(Color.parseColor("#169F33"));
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, y / 2, paint);
        canvas.drawCircle(xOf(rightIndex), y, y / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(index - leftIndex) <= Math.abs(index - rightIndex);
                if (listener != null) listener.onTouchStarted(this);
                // fall through: the pin jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) leftIndex = Math.min(index, rightIndex - 1);
                else rightIndex = Math.max(index, leftIndex + 1);
                notifyChange();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onTouchEnded(this);
                return true;
            default:
                return true;
        }
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    String.valueOf(leftIndex), String.valueOf(rightIndex));
        }
    }
}
