package app.util;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import events.FetchEvent;
import events.ResponseCode;
import kotlin.Unit;

/**
 * Fetches the media behind a post link on its own thread and posts {@link FetchEvent.MediaResult}
 * (or a {@link FetchEvent} with the failure); for the download screen it also saves the post's owner
 * to the saved profiles.
 */
public class ProfileFetcher extends Thread {
    private final Context context;
    private final String url;
    private final boolean fromFloat;

    public ProfileFetcher(Context context, String url) {
        this(context, url, false);
    }

    public ProfileFetcher(Context context, String url, boolean fromFloat) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.fromFloat = fromFloat;
    }

    @Override
    public void run() {
        try {
            EventBus.getDefault().post(new FetchEvent.MediaResult(MediaExtractor.INSTANCE.extractMedia(url)));
        } catch (Exception e) {
            EventBus.getDefault().post(new FetchEvent(ResponseCode.RESULT_EXCEPTION));
            return;
        }
        if (!fromFloat && url.contains("dalnera.com")) {
            try {
                app.instagram.api.ProfileFetcher.saveUserProfile(context, url, () -> Unit.INSTANCE);
            } catch (Exception ignored) {
            }
        }
    }
}
