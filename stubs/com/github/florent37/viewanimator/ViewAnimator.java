package com.github.florent37.viewanimator;

import android.view.View;

/** Stand-in for florent37 ViewAnimator (not served): starts the built animation of a view. */
public class ViewAnimator {
    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
