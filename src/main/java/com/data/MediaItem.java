package com.data;

/** One media file of a shared post, as ShareActivity downloads it. */
public class MediaItem {
    public final String url;
    public final String fileName;
    public final boolean isVideo;

    public MediaItem(String url, String fileName, boolean isVideo) {
        this.url = url;
        this.fileName = fileName;
        this.isVideo = isVideo;
    }
}
