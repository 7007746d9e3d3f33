/*
 * Callbacks for video start, play, pause, end and mute-state changes.
 */
package ads.client.binder;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {

    void onVideoMute(boolean muted);

    void onVideoPause();

    void onVideoPlay();

    void onVideoEnd();

    void onVideoStart();
}
