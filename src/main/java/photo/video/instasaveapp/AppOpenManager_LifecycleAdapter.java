/*
 * Passes lifecycle events from an observed owner on to AppOpenManager. Only ON_START does
 * anything: it shows an app-open ad unless the receiver's isFloatActivity flag is set.
 */
package photo.video.instasaveapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // This receiver has no handler for every event, so a dispatch with onAny set does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, approveCall lets the onStart handling run only once for
            // the same name and call type in one dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                if (!mReceiver.isFloatActivity) mReceiver.showAdIfAvailable();
                return;
            }
            return;
        }
    }
}
