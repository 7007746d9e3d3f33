/*
 * Image view that follows the finger: it listens to its own touches, records the offset between
 * view and finger on press, and moves the view by that offset on each move.
 */
package com.example.newfastsave.bgEraser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class MovableImageView extends AppCompatImageView implements View.OnTouchListener {
    private float touchOffsetX;
    private float touchOffsetY;

    public MovableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initTouchListener();
    }

    private void initTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN: with the view at x=100 and a press at raw x=130, the offset is -30.
        if (actionMasked == 0) {
            this.touchOffsetX = view.getX() - motionEvent.getRawX();
            this.touchOffsetY = view.getY() - motionEvent.getRawY();
            return true;
        }

        // Only ACTION_MOVE repositions; any other action returns false, unhandled.
        if (actionMasked != 2) {
            return false;
        }

        // Screen-wide raw coordinates keep the offset valid while the view moves, so a finger at
        // raw x=180 puts the view at x=150; zero duration makes the move immediate.
        view.animate().x(motionEvent.getRawX() + this.touchOffsetX).y(motionEvent.getRawY() + this.touchOffsetY).setDuration(0L).start();
        return true;
    }
}
