/*
 * Sends a post URL to an API endpoint read from the app's configuration, then turns the JSON reply
 * into a list of ServiceModel entries, one per media URL found. extractMedia calls fetchResponse
 * once, then picks a parser by substrings of the post URL. parseSingleMedia reads only the first
 * item of a "medias" array, while parseMediaList walks the whole tree through collectMedia. The
 * request and the tree walk both read their method, keys, headers and file extensions from the
 * same config map. Network and JSON failures propagate to the caller as IOException or
 * JSONException.
 */
package app.util

import fast.browser.eventBus.ServiceModel
import java.io.IOException
import java.net.URLEncoder
import java.util.Random
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import photo.video.instasaveapp.MyApplication

/**
 * Extracts media entries from the configured API's response.
 * Returns a flat ArrayList<ServiceModel> – one entry per image/video found.
 */
object MediaExtractor {

    // ── Public entry point ────────────────────────────────────────────
    @Throws(IOException::class, JSONException::class)
    fun extractMedia(postUrl: String): ArrayList<ServiceModel> {
        // The response is fetched once and reused by both parser passes, so the fallback below
        // makes no second request.
        val response = fetchResponse(postUrl)

        // Matching is by plain substring anywhere in the URL, so any URL containing "daily" goes
        // to the single-media parser, even when the word is outside the host.
        val list = when {
            // Vimeo, DailyMotion and Pinterest links use the single-media parser
            postUrl.contains("vimeo.")   ||
            postUrl.contains("dai.ly")   ||
            postUrl.contains("daily")    ||
            postUrl.contains("pin.it")   ||
            postUrl.contains("pinterest")               -> parseSingleMedia(response, postUrl)

            else                                        -> parseMediaList(response, postUrl)
        }

        // Fallback: if the first pass returned nothing, scan the whole response tree
        return if (list.isEmpty()) parseMediaList(response, postUrl) else list
    }

    // ── HTTP ──────────────────────────────────────────────────────────
    @Throws(IOException::class)
    fun fetchResponse(postUrl: String): String {
        // apiConfig may be null; then the defaults below apply: POST, an empty apiUrl and a body
        // of {"url": postUrl}.
        val apiConfig = MyApplication.getInstance().apiConfig

        val JSON = "application/json".toMediaTypeOrNull()
        var body  = JSONObject().put("url", postUrl).toString()

        var methodType = "post"
        var apiUrl     = ""

        apiConfig?.let {
            // Each setting is applied only when its key is present and its value is non-null; a
            // present but null entry keeps the default.
            if (it.getConfig().containsKey("methodType"))    (it.getConfig()["methodType"] as String?)?.let { value -> methodType = value }
            if (it.getConfig().containsKey("mainUrl"))       (it.getConfig()["mainUrl"]    as String?)?.let { value -> apiUrl     = ServerHost.url(value) }
            when {
                it.getConfig().containsKey("fullBodyContent") ->
                    (it.getConfig()["fullBodyContent"] as String?)?.let { value -> body = value.replace("-postUrl", postUrl) }
                // Otherwise the post URL is wrapped in a one-field JSON object under the
                // configured key.
                it.getConfig().containsKey("bodyContentKey")  ->
                    (it.getConfig()["bodyContentKey"] as String?)?.let { key -> body = JSONObject().put(key, postUrl).toString() }
                else -> {}
            }
        }

        // The comparison ignores case, so "GET" or "Get" selects the query-string path, and any
        // other value posts.
        return if (methodType.lowercase() == "get") {
            // For GET, the body built above is unused; the post URL goes into the query under
            // bodyContentKey, or under "url" when that key is absent or null.
            val bodyKey  = (if (apiConfig != null && apiConfig.getConfig().containsKey("bodyContentKey"))
                apiConfig.getConfig()["bodyContentKey"] as String? else null) ?: "url"
            val fullUrl  = "$apiUrl?$bodyKey=${URLEncoder.encode(postUrl, "UTF-8")}"

            // This client keeps OkHttp's default timeouts, unlike the two-minute POST client.
            val client = OkHttpClient()
            val request = Request.Builder().url(fullUrl).get()
            // Every configured header is added, with keys and values cast to String.
            apiConfig?.let { config -> config.getHeaders().forEach { (k, v) -> request.addHeader(k as String, v as String) } }
            // execute() is synchronous and blocks until the reply arrives; the body is read as
            // text whatever the HTTP status code.
            client.newCall(request.build()).execute().body!!.string()
        } else {
            val client = OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .build()
            // The body is sent as application/json even when a fullBodyContent template is not
            // JSON.
            val requestBody = RequestBody.create(JSON, body)
            val request = Request.Builder().url(apiUrl).post(requestBody)
            apiConfig?.let { config -> config.getHeaders().forEach { (k, v) -> request.addHeader(k as String, v as String) } }
            client.newCall(request.build()).execute().body!!.string()
        }
    }

    // ── Key / config helpers ──────────────────────────────────────────
    private val mediaUrlKey          get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("mediaUrlKey")       as String? ?: ""
    /**
     * Like mediaUrlKey above, each getter re-reads the config on every access and yields "" when
     * the config or the key is missing.
     */
    private val titleKey             get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("titleKey")          as String? ?: ""
    private val thumbnailKey         get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("thumbnailKey")      as String? ?: ""
    private val checkIsVideoKey      get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("checkIsVideoKey")   as String? ?: ""
    /**
     * Compared in collectMedia against the string form of the value stored under checkIsVideoKey.
     */
    private val checkVideoKeyDataIs  get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("checkVideoKeyDataIs")     as String? ?: ""
    private val setVideoExt          get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("setVideoExt")       as String? ?: ""
    private val setImageExt          get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("setImageExt")       as String? ?: ""
    /**
     * Used in collectMedia as a substring test on the media URL, choosing setVideoExt over
     * setImageExt.
     */
    private val urlContainMp4        get() = MyApplication.getInstance().apiConfig?.getConfig()?.get("urlContainMp4")     as String? ?: ""

    // ── Parsers ───────────────────────────────────────────────────────

    // Standard path: scans the whole JSON tree for media URLs
    private fun parseMediaList(response: String?, postUrl: String): ArrayList<ServiceModel> {
        val results = mutableListOf<ServiceModel>()
        // A null response yields an empty list rather than an exception.
        if (response == null) return ArrayList(results)

        // The trim is used only for the test; a top-level array or object is accepted, and
        // anything else makes JSONObject throw JSONException.
        val json: Any = if (response.trim().startsWith("[")) JSONArray(response) else JSONObject(response)
        // collectMedia appends depth-first into results.
        collectMedia(json, results, postUrl)
        return ArrayList(results)
    }

    // Single-object path (Vimeo, Pinterest, DailyMotion etc.)
    private fun parseSingleMedia(response: String, postUrl: String): ArrayList<ServiceModel> {
        val results    = mutableListOf<ServiceModel>()
        // Unlike parseMediaList, this path requires the reply to be a JSON object.
        val responseObj = JSONObject(response)
        // A top-level thumbnail wins; the media item's own thumbnail is only a fallback, applied
        // below.
        var thumbnail   = responseObj.optString("thumbnail", "")
        // When the reply has no author, the prefix comes from the post URL, e.g. a pin.it link
        // gives "Pinterest_".
        val author      = responseObj.optString("author", when {
            postUrl.contains("vimeo.")                              -> "Vimeo_"
            postUrl.contains("dai.ly") || postUrl.contains("daily") -> "DailyMotion_"
            postUrl.contains("pinterest.") || postUrl.contains("pin.it") -> "Pinterest_"
            else                                                    -> "Video_"
        })

        // Only the first element of "medias" is used; if the array or its first object is missing,
        // the empty list makes extractMedia fall back to the tree walk.
        val mediaObj = responseObj.optJSONArray("medias")?.optJSONObject(0) ?: return ArrayList(results)
        if (thumbnail == "") thumbnail = mediaObj.optString("thumbnail", "")
        // A missing extension defaults to ".mp4".
        var ext        = mediaObj.optString("extension", ".mp4")
        var urlFinal   = mediaObj.optString("url", "")
        // Known bare extensions get a leading dot and m3u8 becomes .mp4; others pass through
        // unchanged, so "webm" stays without a dot.
        ext = when (ext) {
            "m3u8"   -> ".mp4"
            "mp4"    -> ".mp4"
            "jpg"    -> ".jpg"
            else     -> ext
        }
        // e.g. author "Vimeo_", random 42 and ext ".mp4" give "Vimeo_-___42___-.mp4"; the number
        // is 0 to 9999, so names can repeat.
        val nameFinal  = "$author-___${Random().nextInt(10000)}___-$ext"
        // Only ".mp4" counts as video, so a "webm" item is flagged as not video.
        val isVideo    = ext == ".mp4"
        results += ServiceModel(urlFinal, thumbnail, nameFinal, isVideo, postUrl)
        return ArrayList(results)
    }

    // ── Recursive JSON tree walker ────────────────────────────────────
    private fun collectMedia(node: Any, list: MutableList<ServiceModel>, postUrl: String) {
        // Depth-first walk: an object that qualifies adds an entry and is then searched further,
        // so media nested inside a media object are collected too.
        when (node) {
            is JSONObject -> {
                // Does this object contain a media URL directly?
                if (node.has(mediaUrlKey)) {
                    // This read is outside any try, so a failure here propagates out of
                    // extractMedia.
                    val url = node.getString(mediaUrlKey)
                    // URLs containing none of these substrings add no entry, but the object's
                    // children are still walked.
                    if (url.contains(".mp4") || url.contains(".jpg") || url.contains(".m3u8")) {
                        val title = try {
                            // A missing title gives "Saved", and a failed read gives "".
                            if (node.has(titleKey)) node.getString(titleKey) else "Saved"
                        } catch (_: Exception) { "" }

                        var thumb = try {
                            if (node.has(thumbnailKey)) node.getString(thumbnailKey) else ""
                        } catch (_: Exception) { "" }
                        // With no thumbnail, the media URL itself is used as the thumbnail.
                        if (thumb == "") thumb = url

                        var fileName = try {
                            // URL-based default: setVideoExt when the URL contains urlContainMp4,
                            // otherwise setImageExt, and an m3u8 URL always gets setVideoExt.
                            val ext = if (url.contains(urlContainMp4)) setVideoExt else setImageExt
                            val ext2 = if (url.contains(".m3u8")) setVideoExt else ext
                            "$title-___${Random().nextInt(10000)}___-$ext2"
                        } catch (_: Exception) { "" }

                        // When checkIsVideoKey is configured, its value replaces the URL-based
                        // extension chosen above.
                        if (checkIsVideoKey != "") {
                            try {
                                // A boolean is tried first, so checkVideoKeyDataIs "true" matches
                                // a JSON true.
                                val ext = if (checkVideoKeyDataIs == node.getBoolean(checkIsVideoKey).toString())
                                    setVideoExt else setImageExt
                                fileName = "$title-___${Random().nextInt(10000)}___-$ext"
                            } catch (_: Exception) {
                                try {
                                    // If the value is not a boolean, its string form is compared
                                    // instead, e.g. checkVideoKeyDataIs "video" against a field
                                    // holding "video".
                                    val ext = if (checkVideoKeyDataIs == node.optString(checkIsVideoKey, ""))
                                        setVideoExt else setImageExt
                                    fileName = "$title-___${Random().nextInt(10000)}___-$ext"
                                } catch (_: Exception) {}
                            }
                        }

                        // isVideo depends only on whether the final file name contains
                        // setVideoExt.
                        val isVideo = fileName.contains(setVideoExt)
                        list += ServiceModel(url, thumb, fileName, isVideo, postUrl)
                    }
                }
                // Recurse into all child values
                for (key in node.keys()) collectMedia(node.get(key), list, postUrl)
            }
            is JSONArray -> {
                // Array elements are walked in index order.
                for (i in 0 until node.length()) collectMedia(node.get(i), list, postUrl)
            }
            else -> { /* primitives – ignore */ }
        }
    }
}
