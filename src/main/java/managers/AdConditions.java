package managers;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Whether an activity can still show a dialog or an ad, and tidying up when it closes. */
public final class AdConditions {

    private AdConditions() {
    }

    /** The activity is closing or closed: nothing more is shown on it. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The clipboard is checked only while the activity is live. */
    public static boolean isClipboardCheckEnabled(Activity activity) {
        return !isUnavailable(activity);
    }

    /** Runs the action when the activity is destroyed (e.g. to dismiss its dialog). */
    public static void runOnClose(Activity activity, Runnable action) {
        if (!(activity instanceof LifecycleOwner)) return;
        ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                action.run();
            }
        });
    }
}
