/*
 * Lets a swipe wrapper take nested scrolls from its children and also pass them on to its own
 * nested-scrolling parent, so an inner scrolling view can drive an outer one as well. The onChild
 * hooks inherited from SwipeWrapper receive the child's events. The parent helper records accepted
 * and stopped scrolls, and the child helper redispatches each start, pre-scroll and scroll upward.
 */
package fast.browser.libs.smartSwipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.D_2;
import androidx.core.view.F_2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParentHelper;

import swipe.SwipeWrapper;

public class SmartSwipeWrapperX extends SwipeWrapper implements F_2, D_2 {
    /**
     * Both helpers are built in field initializers, which run only after the super constructor
     * returns.
     */
    NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);


    public SmartSwipeWrapperX(Context context) {
        super(context);
    }

    public SmartSwipeWrapperX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean b(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        // Returns true when an ancestor consumed part of the delta; consumed and offsetInWindow
        // are filled in for the caller.
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean c(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean f(int axes) {
        return childHelper.l(axes);
    }

    @Override
    protected void onChildNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The ancestor's share of the delta lands in consumed for the child to read back. The
        // return value is ignored, and the inherited scrollOffset receives any window shift.
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, scrollOffset, type);
    }

    @Override
    protected void onChildNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, scrollOffset, type);
    }

    @Override
    protected void onChildNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // only the vertical axis is passed on to the parent
        childHelper.startNestedScroll(axes & View.SCROLL_AXIS_VERTICAL, type);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.m();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        childHelper.n();
    }

    @Override
    protected void onChildStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        childHelper.t(type);
    }

    @Override
    public boolean s(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingEnabled = enabled;
        // may be called from the super constructor before the helper exists
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public void t(int type) {
        childHelper.t(type);
    }
}
