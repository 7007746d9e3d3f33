/*
 * Unlike SmartSwipe's ViewGroup wrapper, this is a plain object that takes over the view's touch
 * listener and keeps just the last consumer added.
 */
package com.billy.android.swipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Stand-in for SmartSwipe's wrapper: watches touches on the view and hands horizontal edge swipes to its consumers. */
public class SmartSwipeWrapper {
    private final View view;
    private float downX, downY;
    private SwipeConsumer consumer;

    @SuppressLint("ClickableViewAccessibility")
    SmartSwipeWrapper(View view) {
        this.view = view;
        view.setOnTouchListener((v, e) -> onTouch(e));
    }

    public View getContentView() {
        return view;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        this.consumer = consumer;
        return consumer;
    }

    private boolean onTouch(MotionEvent e) {
        if (consumer == null) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > consumer.edgeSize && Math.abs(dx) > 2 * Math.abs(e.getY() - downY)) {
                int direction = dx > 0 ? SwipeConsumer.DIRECTION_LEFT : SwipeConsumer.DIRECTION_RIGHT;
                if (downX <= consumer.edgeSize * 3 || view.getWidth() - downX <= consumer.edgeSize * 3) {
                    consumer.onSwipeOpened(this, direction);
                }
            }
        }
        return false;
    }
}
