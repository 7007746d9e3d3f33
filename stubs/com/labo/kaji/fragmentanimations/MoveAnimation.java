package com.labo.kaji.fragmentanimations;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Stand-in for kaji's fragment MoveAnimation (not served): a fragment view sliding in from or out to a side. */
public class MoveAnimation {
    public static final int UP = 1;
    public static final int RIGHT = 2;
    public static final int DOWN = 3;
    public static final int LEFT = 4;

    public static Animation create(int direction, boolean enter, long duration) {
        float x = direction == RIGHT ? 1f : direction == LEFT ? -1f : 0f;
        float y = direction == DOWN ? 1f : direction == UP ? -1f : 0f;
        Animation animation = enter
                ? new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -x, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -y, Animation.RELATIVE_TO_PARENT, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, x, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, y);
        animation.setDuration(duration);
        return animation;
    }
}
