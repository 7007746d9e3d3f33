/*
 * Holds one file's download data as public fields. The six-argument constructor delegates to the
 * full one and leaves shortcode null, and getName returns fileName.
 */
package model;

import java.util.Map;

import media.MediaType;

/** One file to hand to the download manager (also named download.DownloadItem in the code). */
public class DownloadItem {
    public String url;
    public String thumbnailUrl;
    public String fileName;
    public String description;
    /**
     * A raw Map stored as given, not copied.
     */
    public Map headers;
    public MediaType mediaType;
    public String shortcode;

    public DownloadItem(String url, String thumbnailUrl, String fileName, String description, Map headers, MediaType mediaType) {
        this(url, thumbnailUrl, fileName, description, headers, mediaType, null);
    }

    public DownloadItem(String url, String thumbnailUrl, String fileName, String description, Map headers, MediaType mediaType, String shortcode) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.fileName = fileName;
        this.description = description;
        this.headers = headers;
        this.mediaType = mediaType;
        this.shortcode = shortcode;
    }

    public String getName() {
        return fileName;
    }
}
