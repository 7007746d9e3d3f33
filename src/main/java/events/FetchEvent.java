package events;

import java.util.ArrayList;

import fast.browser.eventBus.ServiceModel;

/** The result of fetching a post link: a failure code, or (as {@link MediaResult}) the media found. */
public class FetchEvent {
    public final ResponseCode result;

    public FetchEvent(ResponseCode result) {
        this.result = result;
    }

    public static class MediaResult {
        public final ArrayList<ServiceModel> items;

        public MediaResult(ArrayList<ServiceModel> items) {
            this.items = items;
        }
    }
}
