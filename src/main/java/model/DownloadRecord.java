package model;

import app.util.BrowserUtils;
import media.MediaType;

// One row of the DownloadManager as the download list shows it (also named download.DownloadRecord in the code).
public class DownloadRecord {
    public long id;
    public long totalBytes;
    public long downloadedBytes;
    public String uri;
    public String title;
    public String localUri;
    public int status;
    public int progress;
    public MediaType mediaType;
    // the name of the saved file (the title) and the row id under the names other callers use
    public String fileName;
    public long time;

    public DownloadRecord(long id, long totalBytes, long downloadedBytes, String uri, String title, String localUri,
                          int status, int progress) {
        this.id = id;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.uri = uri;
        this.title = title;
        this.localUri = localUri;
        this.status = status;
        this.progress = progress;
        this.mediaType = title == null ? MediaType.UNKNOWN : BrowserUtils.detectFileType(title, null);
        this.fileName = title;
        this.time = id;
    }
}
