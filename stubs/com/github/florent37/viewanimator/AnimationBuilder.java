package com.github.florent37.viewanimator;

import android.view.View;

/** Stand-in for florent37 ViewAnimator's builder: a fade-in of the view with a duration and an end action. */
public class AnimationBuilder {
    private final View view;
    private long duration = 300;
    private AnimationListener.Stop stop;

    AnimationBuilder(View view) {
        this.view = view;
    }

    public AnimationBuilder fadeIn() {
        view.setAlpha(0f);
        return this;
    }

    public AnimationBuilder duration(long ms) {
        duration = ms;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stop) {
        this.stop = stop;
        return this;
    }

    public void start() {
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).withEndAction(() -> {
            if (stop != null) stop.onStop();
        }).start();
    }
}
