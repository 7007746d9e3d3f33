package events;

import java.util.ArrayList;

import fast.browser.eventBus.ServiceModel;

/**
 * Posted on the event bus when a media fetch ends without media (code: login needed, checkpoint, error) or when
 * a login succeeds; MediaResult carries the media that a fetch found.
 */
public class FetchEvent {
    public final ResponseCode code;

    public FetchEvent(ResponseCode code) {
        this.code = code;
    }

    public static class MediaResult {
        public final ArrayList<ServiceModel> items;

        public MediaResult(ArrayList<ServiceModel> items) {
            this.items = items;
        }
    }
}
