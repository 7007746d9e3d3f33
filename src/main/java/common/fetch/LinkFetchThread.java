package common.fetch;

import android.content.Context;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.util.MediaExtractor;
import com.data.MediaItem;
import fast.browser.eventBus.ServiceModel;

/** Finds the media behind a shared link and posts them (an empty list when none) on the default EventBus. */
public class LinkFetchThread extends Thread {
    private final Context context;
    private final String url;

    public LinkFetchThread(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        ArrayList<MediaItem> items = new ArrayList<>();
        try {
            for (ServiceModel model : MediaExtractor.INSTANCE.extractMedia(url))
                items.add(new MediaItem(model.url, model.fileName, model.isVideo));
        } catch (Exception ignored) {
        }
        EventBus.getDefault().post(items);
    }
}
