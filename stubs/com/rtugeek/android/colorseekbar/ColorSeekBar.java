// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar (com.github.rtugeek:colorseekbar, JitPack only, not
// served here): a bar of colours (white, the hues, black); touching it picks the colour under the finger and
// tells the listener. app.binding.EditorPanelBinding only finds it in its layout; the editors read and set the
// colour and listen for changes.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.BLACK};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private int position;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() { return color; }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) { this.listener = listener; }

    /** The colour at a fraction 0..1 of the bar. */
    private static int colorAt(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawCircle(position, getHeight() / 2f, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        position = (int) Math.max(0, Math.min(getWidth(), event.getX()));
        color = colorAt(getWidth() > 0 ? position / (float) getWidth() : 0f);
        if (listener != null) listener.onColorChangeListener(position, 255, color);
        invalidate();
        return true;
    }
}
