/*
 * Listeners hear only onSwipeOpened, and only once enableHorizontal was called; the library's
 * other swipe callbacks never fire here.
 */
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for SmartSwipe's consumer: the swipe directions it takes and its listeners. */
public class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    int edgeSize;
    private boolean horizontal;
    private final List<SimpleSwipeListener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends SwipeConsumer> T enableHorizontal() {
        horizontal = true;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends SwipeConsumer> T setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends SwipeConsumer> T addListener(SimpleSwipeListener listener) {
        listeners.add(listener);
        return (T) this;
    }

    void onSwipeOpened(SmartSwipeWrapper wrapper, int direction) {
        if (!horizontal) return;
        for (SimpleSwipeListener listener : listeners) listener.onSwipeOpened(wrapper, this, direction);
    }
}
