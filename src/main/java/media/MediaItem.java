package media;

import android.text.TextUtils;

/** A downloadable media found on a page: its page or file url, and what the page script told about it. */
public class MediaItem {
    public String url;
    public String thumbnail;
    public String namePrefix;
    public MediaType mediaType;
    public boolean autoDownload;
    public String downloadUrl;

    public MediaItem(String url) {
        this(url, null, null, MediaType.UNKNOWN, false);
    }

    public MediaItem(String url, String thumbnail, String namePrefix, MediaType mediaType, boolean autoDownload) {
        this.url = url;
        this.thumbnail = thumbnail;
        this.namePrefix = namePrefix;
        this.mediaType = mediaType;
        this.autoDownload = autoDownload;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
