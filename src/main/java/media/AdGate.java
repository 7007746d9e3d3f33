package media;

import android.content.Intent;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.InterstitialAdHelper;
import fast.browser.activity.MainActivity;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.bulkDownload.InstaDownloadingActivity;

/** The tab's download button: an interstitial first, then the download of the media the page shows. */
public class AdGate {
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    /** Instagram posts go to the Instagram downloader; other media open the tab's download dialog. Nothing to cancel: returns null. */
    public static Object startDownload(MainActivity activity, BrowserFragment fragment, MediaItem item, SiteType siteType) {
        if (item == null || !item.isValid()) return null;
        loading.set(true);
        InterstitialAdHelper.showInterstitial(activity, shown -> {
            loading.set(false);
            if (activity.isFinishing()) return;
            if (siteType == SiteType.INSTAGRAM) {
                activity.startActivity(new Intent(activity, InstaDownloadingActivity.class).putExtra("copiedUrl", item.url));
            } else {
                String url = TextUtils.isEmpty(item.downloadUrl) ? item.url : item.downloadUrl;
                String prefix = TextUtils.isEmpty(item.namePrefix) ? "media" : item.namePrefix;
                String name = prefix + "_" + System.currentTimeMillis() + (item.mediaType == MediaType.VIDEO ? ".mp4" : item.mediaType == MediaType.MUSIC ? ".mp3" : ".jpg");
                fragment.onDownloadRequested(url, name, null, 0, null, fragment.webView.getSettings().getUserAgentString());
            }
        }, "AdGate");
        return null;
    }
}
