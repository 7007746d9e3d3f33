package model

import app.util.BrowserUtils
import media.MediaType

/** One row of the download manager (also named download.DownloadRecord in the code). */
class DownloadRecord(
    @JvmField var id: Long,
    @JvmField var totalBytes: Long,
    @JvmField var downloadedBytes: Long,
    @JvmField var uri: String?,
    @JvmField var title: String?,
    @JvmField var localUri: String?,
    @JvmField var status: Int,
    @JvmField var progress: Int,
) {
    @JvmField
    var fileName: String? = title

    @JvmField
    var mediaType: MediaType? = title?.let { BrowserUtils.detectFileType(it, null) }

    /** A row as the download-status observer reads it: its page (description), file title, MIME type and local path. */
    constructor(
        id: Long, length: Long, downloaded: Long, title: String, type: String, contentType: String?, status: Int,
        percent: Int, path: String,
    ) : this(id, length, downloaded, title, type, path, status, percent)
}
