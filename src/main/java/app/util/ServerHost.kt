package app.util

/**
 * The one setting for the app's outside hosts (Instagram web and API, the media-extraction API, the hashtag
 * service). By default the real hosts are used; the system property `fastsave.server` (for example
 * `http://127.0.0.1:8089`) sends every request of theirs to that server instead, as `<server>/<host>/<path>`.
 */
object ServerHost {
    @JvmStatic
    fun url(url: String): String {
        val server = System.getProperty("fastsave.server")
        if (server.isNullOrEmpty() || url.startsWith(server) || !url.contains("://")) return url
        return server.trimEnd('/') + "/" + url.substringAfter("://")
    }
}
