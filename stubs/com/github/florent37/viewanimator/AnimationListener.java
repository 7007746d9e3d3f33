package com.github.florent37.viewanimator;

/** Stand-in for florent37 ViewAnimator's listeners. */
public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
