/*
 * Maps incoming video transactions onto the lifecycle callbacks: 1 start, 2 play, 3 end, 4 pause,
 * 5 mute. Unknown codes return false, and recognised ones write the no-exception marker.
 */
package ads.client.binder;

import android.os.Parcel;

import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.eb;

public abstract class VideoLifecycleCallbacksStub extends db implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    protected final boolean A6(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onVideoStart();
        } else if (code == 2) {
            onVideoPlay();
        } else if (code == 3) {
            onVideoEnd();
        } else if (code == 4) {
            onVideoPause();
        } else {
            // Code 5 is the only one carrying an argument, the muted flag. Codes 1 to 4 read
            // nothing from data.
            if (code != 5) {
                return false;
            }
            boolean muted = eb.g(data);
            eb.c(data);
            onVideoMute(muted);
        }
        reply.writeNoException();
        return true;
    }
}
