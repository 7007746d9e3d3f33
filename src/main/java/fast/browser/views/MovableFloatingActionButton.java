/*
 * A floating action button that the user can drag within its parent, while a short tap still
 * counts as a click. It listens to its own touches, and each gesture runs as down, then moves,
 * then up. The down event stores the finger's start point and the offset from the finger to the
 * button. Each move places the button using that offset, clamped inside the parent's margins. The
 * up event fires a click only when the finger has barely moved.
 */
package fast.browser.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A floating action button the user can drag inside its parent; a touch without a drag is a click. */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    /**
     * Movement in raw pixels, on each axis, below which a gesture still counts as a click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float downRawX, downRawY, dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // Offset from the finger to the button's corner, so that rawX + dX on a later move
            // keeps the same grab point under the finger.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;
            // Consuming DOWN is what makes the view receive the MOVE and UP events that follow.
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            View parent = (View) view.getParent();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Clamped between the left margin and the parent width minus button width minus right
            // margin; e.g. parent 1080, button 168, right margin 32 gives a maximum x of 880.
            float x = Math.max(lp.leftMargin, Math.min(parent.getWidth() - view.getWidth() - lp.rightMargin, event.getRawX() + dX));
            float y = Math.max(lp.topMargin, Math.min(parent.getHeight() - view.getHeight() - lp.bottomMargin, event.getRawY() + dY));
            // A zero duration places the button at once, so it tracks the finger without lag.
            view.animate().x(x).y(y).setDuration(0).start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // Compared with the DOWN position, so a wobble of 5 px clicks while a drag of 40 px
            // does not.
            if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                return performClick();
            }
            return true;
        }
        return false;
    }
}
