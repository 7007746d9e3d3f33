package model;

import media.MediaType;

/**
 * A web download offered by a page. As its callers use it, pageUrl holds the cookie of the download url,
 * mimeType the cookie of the page and fileSize the user agent (kept as cookie1/cookie2/userAgent in tbl_downloads).
 */
public class DownloadLink {
    public String url;
    public MediaType mediaType;
    public int windowId;
    public String fileName;
    public String pageUrl;
    public String mimeType;
    public String fileSize;

    public DownloadLink(String url, MediaType mediaType, int windowId, String fileName, String pageUrl, String mimeType, String fileSize) {
        this.url = url;
        this.mediaType = mediaType;
        this.windowId = windowId;
        this.fileName = fileName;
        this.pageUrl = pageUrl;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
    }
}
