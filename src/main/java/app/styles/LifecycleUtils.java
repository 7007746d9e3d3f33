/*
 * Static helpers around the androidx Lifecycle: one registers an action to run when an owner is
 * destroyed, the others check the current state of an owner or a fragment.
 */
package app.styles;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleUtils {

    /**
     * The observer is never removed. DESTROYED is the final state, so the action runs at most once
     * per call.
     */
    public static void runOnDestroy(LifecycleOwner lifecycleOwner, Runnable action) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                action.run();
            }
        });
    }

    public static boolean isDetached(Fragment fragment) {
        // True when the fragment is not added or has no activity; either case means there is no
        // live UI to touch.
        return !fragment.isAdded() || fragment.getActivity() == null;
    }

    public static boolean isDestroyed(LifecycleOwner lifecycleOwner) {
        return lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    public static boolean isResumed(LifecycleOwner lifecycleOwner) {
        // An exact match: an owner that is STARTED but not RESUMED returns false.
        return lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }
}
