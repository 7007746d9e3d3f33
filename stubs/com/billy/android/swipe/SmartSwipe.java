package com.billy.android.swipe;

import android.view.View;

/** Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served): wraps a view for edge swipes. */
public class SmartSwipe {
    public static SmartSwipeWrapper wrap(View view) {
        return new SmartSwipeWrapper(view);
    }
}
