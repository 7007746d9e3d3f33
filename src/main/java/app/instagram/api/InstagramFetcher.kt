/*
 * Fetches media and highlight metadata from the remote JSON endpoints over Jsoup, parses it with
 * org.json, and hands the results to callers only through the callback passed to each public
 * method. Each fetch catches its own exceptions and either reports failure through that callback
 * or falls back to another endpoint. fetchUserFeed picks the first request for a profile feed, and
 * the chain falls back from query hash to web profile to the plain feed. Every built MediaItem
 * gets a file name from the user name and post id, and its downloaded flag records whether
 * MediaUtils already finds that file non-empty. getCookies supplies the session cookie for the
 * logged-in branches, and a login or parse failure there clears the cookies through MediaUtils.
 */
package app.instagram.api

import auth.AuthUtils
import logging.AppLogger
import app.util.ServerHost
import org.jsoup.Jsoup
import photo.video.instasaveapp.tools.extra.MediaUtils

import android.util.Base64
import android.webkit.CookieManager

import org.json.JSONException
import org.json.JSONObject

object InstagramFetcher {
     /**
      * One downloadable media entry, or a post that holds its media in subPostList. In the
      * profile-feed parsers the top-level item has empty mediaUrl and savedToPath, and even a
      * single photo or video becomes one child. Items from the highlight and reel fetchers carry
      * mediaUrl directly and leave subPostList empty. downloaded is the only mutable field.
      */
     class MediaItem(
         val postId: String,
         val thumbnailSrc: String,
        val ownerId:String,
         val userName:String,
        val shortcode:String,
        val isVideo: Boolean,
        val mediaUrl: String,
        val savedToPath: String,
        val subPostList: ArrayList<MediaItem> = ArrayList<MediaItem>(),
         var downloaded: Boolean = false
    )


    /**
     * One highlight reel in the tray; postId is what fetchHighlightItems and fetchReelsMedia later
     * take as highlightId, and thumbnail is the cover image URL.
     */
    class HighlightItem(
        val postId: String,
        val pkId:String,
        val userName:String,
        val profilePicUrl: String,
        val __typename: String,
        val title: String,
        val thumbnail: String
    )


        /**
         * Names the endpoint that produced a feed page; the constants are compared as toString()
         * strings in fetchUserFeed, so renaming one changes the string reported with each page and
         * the routing that reads it.
         */
        enum class RequestType {
            FeedUser,
            QueryHash,
            WebProfile,
            QueryId,
            LoggedIn,
        }

    /**
     * User agent sent by the cookie-bearing requests in fetchHighlightItems, fetchHighlights and
     * fetchFeedPage.
     */
    private var USER_AGENT = "Instagram 241.1.0.18.114 Android (31/12; 420dpi; 1080x2312; samsung; SM-G780F; exynos990; en_US;)"

    /**
     * Returns the WebView cookie header for the site, or an empty string when no cookie is stored,
     * when it lacks ds_user_id, or when CookieManager throws.
     */
    fun getCookies(): String {
        try {
            val cookies = CookieManager.getInstance().getCookie("https://www.dalnera.com")
            // The ds_user_id check means a cookie string without that entry is treated the same as
            // no cookies at all.
            if (cookies != null && cookies.contains("ds_user_id")) {
                return cookies
            }
        } catch (_: Exception) {
        }
        return ""
    }

    /**
     * Loads every item of one highlight reel from the reels_media endpoint and reports (true,
     * items, highlightId), or (false, empty list, highlightId) on any exception. It also serves as
     * the fallback when fetchHighlightItems fails.
     */
    fun fetchReelsMedia(highlightId: String, callBack: FetchCallback) {
        try {
            val url = "https://i.dalnera.com/api/v1/feed/reels_media/?reel_ids=highlight:$highlightId"
            val mediaItems = mutableListOf<MediaItem>()
            // ignoreContentType lets Jsoup accept a JSON response, and ignoreHttpErrors returns
            // error bodies instead of throwing, so a non-2xx reply only fails later when its JSON
            // lacks the expected keys.
            val response = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                .userAgent("Instagram 10.8.0 Android (18/4.3; 320dpi; 720x1280; Xiaomi; HM 1SW; armani; qcom; en_US)")
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .get()
            val jsonResp = JSONObject(response.body().text())
            // The reel is keyed by the id with a "highlight:" prefix, so a highlightId of 123 is
            // read from reels["highlight:123"].
            val mediaList = jsonResp.getJSONObject("reels").getJSONObject("highlight:$highlightId")
            val user = mediaList.getJSONObject("user")
            val ownerId = user.optString("pk", "")
            val user_name = user.optString("username", "")
            val postId = mediaList.optString("id", "")
            val items = mediaList.getJSONArray("items")
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                val shortcode = item.optString("code","")
                // A missing media_type defaults to 2, so such an item counts as a video and the
                // when below then requires its video_versions array.
                val isVideo: Boolean = item.optInt("media_type", 2) == 2
                var mediaUrl: String = ""
                var saveToPath: String = ""
                // Only types 1 and 2 fill mediaUrl and saveToPath. Any other media_type leaves
                // both empty, though the item is still added.
                when (item.optInt("media_type", 2)) {
                    1 -> {
                        val imageVersions = item.getJSONObject("image_versions2")
                        val candidates = imageVersions.getJSONArray("candidates")
                        mediaUrl = (candidates.getJSONObject(0)).optString("url", "")
                        saveToPath = "${user_name}_${postId}_image.jpg"
                    }

                    2 -> {
                        val videoVersions = item.getJSONArray("video_versions")
                        mediaUrl = (videoVersions.getJSONObject(0)).optString("url", "")
                        saveToPath = "${user_name}_${postId}_video.mp4"
                    }
                }

                // The thumbnail always comes from the first image candidate, even for videos, so
                // an item without image_versions2 throws and fails the whole reel.
                val imageVersions = item.getJSONObject("image_versions2")
                val candidates = imageVersions.getJSONArray("candidates")
                val thumbnailSrc = (candidates.getJSONObject(0)).optString("url", "")
                mediaItems.add(
                    MediaItem(
                        postId = postId,
                        thumbnailSrc = thumbnailSrc,
                        ownerId = ownerId,
                        userName = user_name,
                        shortcode= shortcode,
                        isVideo = isVideo,
                        mediaUrl = mediaUrl,
                        savedToPath = saveToPath,
                        downloaded =  MediaUtils.fileExistsNonEmpty(saveToPath)
                    )
                )
            }
            // Items are passed in API order; the third argument echoes highlightId so the caller
            // can match the answer to its request.
            callBack.invoke(true, mediaItems, highlightId)
        } catch (e: Exception) {
            // Failures anywhere, including missing keys or a thrown exception from parsing, report
            // an empty list and never throw to the caller.
            callBack.invoke(false, ArrayList<MediaItem>(), highlightId)
        }
    }

    /**
     * Loads the items of a highlight by one of two request paths, chosen by login state. Any
     * exception in either path hands off to fetchReelsMedia with the same id and callback, so the
     * callback is reached from there instead.
     */
    fun fetchHighlightItems(highlightId: String, callBack: FetchCallback) {
        try {
            // Built for both branches but used only by the logged-out branch; the id is placed
            // inside highlight_reel_ids in the GraphQL variables.
            val feedUrl = "https://www.dalnera.com/graphql/query/?query_hash=90709b530ea0969f002c86a89b4f2b8d&variables={\"reel_ids\":[],\"stories_video_dash_manifest\":false,\"location_ids\":[],\"story_viewer_cursor\":\"\",\"precomposed_overlay\":false,\"highlight_reel_ids\":[\"${highlightId}\"],\"tag_names\":[],\"show_story_viewer_list\":true}"
            // The logged-in branch sends the user agent and session cookie to the private
            // reels_media endpoint.
            if (AuthUtils.isLoggedIn()) {
                val response = Jsoup.connect(ServerHost.url("https://i.dalnera.com/api/v1/feed/reels_media/?user_ids=${highlightId}")).ignoreContentType(true)
                    .userAgent(USER_AGENT)
                    .header("Cookie", getCookies())
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .get()

                val jsonResp = JSONObject(response.body().text())
                val usernamebase64 = Base64.encode(highlightId.toByteArray(), Base64.DEFAULT)

                val mediaItems = mutableListOf<MediaItem>()
                // Here the reel object is keyed by the bare id, without the "highlight:" prefix
                // used in fetchReelsMedia.
                val mediaList = jsonResp.getJSONObject("reels").getJSONObject(highlightId)
                val user = mediaList.getJSONObject("user")
                val ownerId = user.optString("pk", "")
                val userName = user.optString("username", "")

                val items = mediaList.getJSONArray("items")
                for (i in 0 until items.length()) {
                    val item = items.getJSONObject(i)
                    val postId = item.optString("id", "")
                    // As in fetchReelsMedia, a missing media_type counts as video. Unlike there,
                    // every non-video type takes the image branch, so the URL and path are never
                    // left empty.
                    val isVideo: Boolean = item.optInt("media_type", 2) == 2
                    val shortcode = item.optString("code","")
                    var mediaUrl: String = ""
                    var saveToPath: String = ""
                    if (isVideo) {
                        val videoVersions = item.getJSONArray("video_versions")
                        mediaUrl = videoVersions.getJSONObject(0).optString("url", "")
                        saveToPath = "${userName}_${postId}_video.mp4"
                    } else {
                        val imageVersions = item.getJSONObject("image_versions2").getJSONArray("candidates")
                        mediaUrl = imageVersions.getJSONObject(0).optString("url", "")
                        saveToPath = "${userName}_${postId}_image.jpg"
                    }
                    // The first image candidate is read again as the thumbnail, for videos as well
                    // as images.
                    val imageVersions = item.getJSONObject("image_versions2")
                    val imgUrl = imageVersions.getJSONArray("candidates").getJSONObject(0).optString("url", "")

                    mediaItems.add(
                        MediaItem(
                            postId = postId,
                            thumbnailSrc = imgUrl,
                            ownerId = ownerId,
                            userName = userName,
                            shortcode= shortcode,
                            isVideo = isVideo,
                            mediaUrl = mediaUrl,
                            savedToPath = saveToPath,
                            downloaded =  MediaUtils.fileExistsNonEmpty(saveToPath)
                        )
                    )
                }
                // toList() hands the callback a read-only copy, so later changes to mediaItems
                // would not show through.
                callBack.invoke(true, mediaItems.toList(), highlightId)
            } else {
                // The logged-out branch sends no cookie or custom user agent and reads the GraphQL
                // data.reels_media shape instead.
                val response = Jsoup.connect(ServerHost.url(feedUrl)).ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .get()

                val jsonResp = JSONObject(response.body().text())
                val mediaObj = jsonResp.getJSONObject("data")
                // Only the first reel in reels_media is read, and an empty array throws and falls
                // back to fetchReelsMedia.
                val mediaList = mediaObj.getJSONArray("reels_media").getJSONObject(0)
                val owner = mediaList.getJSONObject("owner")
                val ownerId = owner.optString("id", "")
                val username = owner.optString("username", "")

                val items = mediaList.getJSONArray("items")

                val mediaItems = mutableListOf<MediaItem>()
                for (i in 0 until items.length()) {
                    val item = items.getJSONObject(i)
                    val postId = item.optString("id", "")
                    // In this response shape the video flag is a boolean and defaults to false, so
                    // items without is_video are treated as images.
                    val isVideo = item.optBoolean("is_video", false)

                    var imgThumbUrl: String = ""
                    var mediaUrl: String = ""
                    var saveToPath: String = ""
                    if (isVideo) {
                        val videoRes = item.getJSONArray("video_resources")
                        mediaUrl = videoRes.getJSONObject(0).optString("src", "")
                        saveToPath = "${username}_${postId}_video.mp4"
                    } else {
                        val displayRes = item.getJSONArray("display_resources")
                        mediaUrl = displayRes.getJSONObject(0).optString("src", "")
                        saveToPath = "${username}_${postId}_image.jpg"
                    }
                    // Thumbnail comes from display_url, and shortcode is passed as empty because
                    // this path does not read one.
                    imgThumbUrl = item.optString("display_url","")
                    mediaItems.add(
                        MediaItem(
                            postId = postId,
                            thumbnailSrc = imgThumbUrl,
                            ownerId = ownerId,
                            userName = username,
                            shortcode= "",
                            isVideo = isVideo,
                            mediaUrl = mediaUrl,
                            savedToPath = saveToPath,
                            downloaded =  MediaUtils.fileExistsNonEmpty(saveToPath)
                        )
                    )
                }
                callBack.invoke(true, mediaItems.toList(), highlightId)
            }
        } catch (e: Exception) {
            // The fallback reports its own success or failure, so every failure path here still
            // ends in a callback.
            fetchReelsMedia(highlightId,callBack)
        }
    }

    /**
     * Lists a user's highlight reels and reports (true, list, "") or (false, empty list, "").
     * Logged in, it reads the tray endpoint with the session cookie; logged out, it reads
     * edge_highlight_reels from a GraphQL user query.
     */
    fun fetchHighlights(userId: String, callBack: FetchCallback) {
        try {
            if (AuthUtils.isLoggedIn()) {
                val url = "https://i.dalnera.com/api/v1/highlights/${userId}/highlights_tray/"
                val response = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                    .userAgent(USER_AGENT)
                    .header("Cookie", getCookies())
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .get()
                // The raw text is kept so the login check below can search it. The JSON is parsed
                // first, so a body that is not JSON goes to the catch without clearing cookies.
                val raw = response.body().text()
                val jsonResp = JSONObject(raw)
                // A login_required reply clears the stored cookies before reporting failure, so
                // isLoggedIn can then report false and a later call takes the logged-out branch.
                if (raw.contains("login_required")) {
                    MediaUtils.clearCookies()
                    callBack.invoke(false, ArrayList<HighlightItem>(), "")
                    return
                }
                val trayList = jsonResp.getJSONArray("tray")
                val highlightList = mutableListOf<HighlightItem>()
                for (i in 0 until trayList.length()) {
                    val highlight = trayList.getJSONObject(i)
                    val typename = highlight.optString("__typename", "")
                    val postId = highlight.optString("id", "")
                    val title = highlight.optString("title", "")
                    // A tray entry without cover_media.cropped_image_version or user throws, and
                    // the catch below discards the whole list.
                    val image = highlight.getJSONObject("cover_media")
                        .getJSONObject("cropped_image_version")
                    val imgUrl = image.optString("url", "")
                    val user = highlight.getJSONObject("user")
                    val user_id = user.optString("pk", "")
                    val user_name = user.optString("username", "")
                    val profile_pic_url = user.optString("profile_pic_url", "")
                    highlightList.add(
                        HighlightItem(
                            postId,
                            user_id,
                            user_name,
                            profile_pic_url,
                            typename,
                            title,
                            imgUrl
                        )
                    )
                }
                // The third argument is always empty for highlights; it exists to fit the shared
                // FetchCallback shape.
                callBack.invoke(true, highlightList, "")
            } else {
                // The user id is embedded in the GraphQL variables with include_highlight_reels
                // set, and the body text is taken straight off the response.
                val json = Jsoup.connect(ServerHost.url("https://www.dalnera.com/graphql/query/?query_hash=c9100bf9110dd6361671f113dd02e7d6&variables={\"user_id\":\"${userId}\",\"include_chaining\":false,\"include_reel\":true,\"include_suggested_users\":false,\"include_logged_out_extras\":false,\"include_highlight_reels\":true,\"include_live_status\":false}")).ignoreContentType(true)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .get().body().text()
                // Owner data is read once from reel.owner, and every highlight in the list reuses
                // it.
                val data = JSONObject(json).getJSONObject("data").getJSONObject("user")
                val userInfo = data.getJSONObject("reel").getJSONObject("owner")
                val userId = userInfo.optString("id", "")
                val user_name = userInfo.optString("username", "")
                val profilePicUrl = userInfo.optString("profile_pic_url", "")

                val edges = data.getJSONObject("edge_highlight_reels").getJSONArray("edges")
                val highlightList = mutableListOf<HighlightItem>()

                for (i in 0 until edges.length()) {
                    val node = edges.getJSONObject(i).getJSONObject("node")
                    val typename = node.optString("__typename", "")
                    val postId = node.optString("id", "")
                    val title = node.optString("title", "")
                    // Here the cover image comes from cover_media.thumbnail_src instead of the
                    // cropped image version used by the logged-in branch.
                    val imgUrl =
                        node.getJSONObject("cover_media").optString("thumbnail_src", "")
                    highlightList.add(
                        HighlightItem(
                            postId,
                            userId,
                            user_name,
                            profilePicUrl,
                            typename,
                            title,
                            imgUrl
                        )
                    )
                }

                callBack.invoke(true, highlightList, "")
            }
        } catch (_: Exception) {
            // Any exception, including a missing data, user or reel object, reports an empty list.
            callBack.invoke(false, ArrayList<HighlightItem>(), "")
        }
    }



    /**
     * Chooses the endpoint for one page of a user's posts. Logged in, it always uses the cookie
     * feed. A first page (empty max_id) always starts the fallback chain at fetchByQueryHash. A
     * later page goes back to the endpoint named by requestType, the string reported with the
     * previous page. A non-empty max_id whose requestType matches none of the four names invokes
     * no fetch and no callback.
     */
    fun fetchUserFeed(
        userId: String,
        userName: String,
        appId: String,
        max_id: String,
        requestType: String,
        callBack: FetchCallbackWithType
    ) {
        // The login check runs first, so requestType and the cursor's origin are ignored once a
        // session exists.
        if (AuthUtils.isLoggedIn()) {
            fetchFeedPage(userId, max_id, true, callBack)
            return
        }
        // An empty cursor means the first page, and that page is always requested by query hash,
        // whatever requestType says.
        if (max_id == "") {
            fetchByQueryHash(userId, userName, appId, max_id, callBack)
        } else {
            // The cursor formats differ between endpoints, so a non-empty cursor must go back to
            // the endpoint that produced it.
            if (requestType == RequestType.QueryHash.toString()) {
                fetchByQueryHash(userId, userName, appId, max_id, callBack)
            } else if (requestType == RequestType.WebProfile.toString()) {
                fetchByWebProfile(userId, userName, appId, max_id, callBack)
            } else if (requestType == RequestType.QueryId.toString()) {
                fetchByQueryId(userId, userName, appId, max_id, callBack)
            } else if (requestType == RequestType.FeedUser.toString()) {
                fetchFeedPage(userId, max_id, false, callBack)
            }
        }
    }

    /**
     * Feed endpoint: /api/v1/feed/user/{user_id}/.
     * When loggedIn=true, sends the session cookie.
     */
    fun fetchFeedPage(userId: String, max_id: String, loggedIn: Boolean, callBack: FetchCallbackWithType) {
        // The reported type is LoggedIn or FeedUser according to the flag, and every callback from
        // this method carries it, on failure too.
        val requestType= if(loggedIn) RequestType.LoggedIn else RequestType.FeedUser
        try {
            val baseUrl = "https://i.dalnera.com/api/v1/feed/user/${userId}/?count=50"
            // For example, userId 42 and max_id "abc" request
            // .../feed/user/42/?count=50&max_id=abc, while an empty max_id drops the parameter.
            val url = if (max_id.isNotEmpty()) "$baseUrl&max_id=$max_id" else baseUrl
            // The cookie is added below only when loggedIn, so the same builder serves both the
            // session and the anonymous feed request.
            val req = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                 .userAgent(USER_AGENT)
                .ignoreHttpErrors(true)
                .followRedirects(true)
            if (loggedIn) {
                AppLogger.log("============================set cookie")
             req.header("Cookie", getCookies())
            }

            val response = req
                .get()

            val raw = response.body().text()
            val json = JSONObject(raw)
            // Both tests must pass: the text must mention require_login and the parsed field must
            // be true. The session is then cleared and a failure with an empty cursor is reported.
            val isPrivate =raw.contains("require_login") &&json.optBoolean("require_login", false)
            if (isPrivate ) {
                MediaUtils.clearCookies()
                callBack.invoke(false, ArrayList<MediaItem>(), "", requestType.toString())
                return
            }
            json.optBoolean("more_available", false)
            // next_max_id becomes the cursor returned to the caller; an empty value is reported
            // when the response has none.
            val maxIdResp = json.optString("next_max_id", "")
            val userObj = json.getJSONObject("user")
            val ownerId = userObj.optString("id", "")
            val user_name = userObj.optString("username", "")
            val avatar = userObj.optString("profile_pic_url", "")
            val mediaItems = ArrayList<MediaItem>()
            val items = json.getJSONArray("items")
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)
                val postId = item.optString("id", "")
                val shortcode = item.optString("code", "")
                var thumb_Img = item.optString("display_uri", "")
                // A missing media_type defaults to 1 (image) here, unlike the highlight fetchers,
                // which default to video.
                val mediaType = item.optInt("media_type", 1)// 8 = carousel, 2 = video, 1 = image
                if (mediaType == 8) {
                    val carousels = item.getJSONArray("carousel_media")
                    val subItems = ArrayList<MediaItem>()
                    // Overwritten for each child, so the carousel's downloaded flag reflects only
                    // the last child's file, and stays false for an empty carousel.
                    var isExists = false
                    for (j in 0 until carousels.length()) {
                        val subItem = carousels.getJSONObject(j)
                        val subId = subItem.optString("id", "")
                        val subMediaType = subItem.optInt("media_type", 1)
                        var subMediaUrl: String = ""
                        var saveToPath: String = ""

                        // A child is a video only for media_type 2; getString makes a video
                        // without a url throw, failing the page.
                        if (subMediaType == 2) {
                            val videoVersions = subItem.getJSONArray("video_versions")
                            subMediaUrl = videoVersions.getJSONObject(0).getString("url")
                            // The child index keeps file names distinct within one post, e.g.
                            // user1 post 55 child 2 becomes user1_55_2_video.mp4.
                            saveToPath =
                                "${user_name}_${postId}_${j}_video.mp4"
                        } else {
                            var imageVersions = subItem.getJSONObject("image_versions2").getJSONArray("candidates")
                            subMediaUrl = imageVersions.getJSONObject(0).optString("url", "")
                            saveToPath = "${user_name}_${postId}_${j}_image.jpg"
                        }

                        // Every child, video or image, needs image_versions2 for its thumbnail, or
                        // the page fails.
                        var imgSrc = subItem.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0)
                            .optString("url", "")

                        // If the post has no display_uri, the first child's thumbnail stands in
                        // for the post's thumbnail.
                        if(thumb_Img == ""){
                            thumb_Img = imgSrc
                        }
                        // Checks only this child's file; see the note on isExists above.
                        isExists = MediaUtils.fileExistsNonEmpty(saveToPath)
                        subItems.add(
                            MediaItem(
                                postId = subId,
                                thumbnailSrc = imgSrc,
                                ownerId = ownerId,
                                userName = user_name,
                                shortcode = shortcode,
                                isVideo = subMediaType == 2,
                                mediaUrl = subMediaUrl,
                                savedToPath = saveToPath,
                                downloaded = isExists
                            )
                        )
                    }
                    // The post entry has no direct media; its children carry the URLs and paths,
                    // and isVideo is always false here since mediaType is 8.
                    mediaItems.add(MediaItem(
                        postId = postId,
                        thumbnailSrc = thumb_Img,
                        ownerId = ownerId,
                        userName = user_name,
                        shortcode = shortcode,
                        isVideo = mediaType == 2,
                        mediaUrl = "",
                        savedToPath = "",
                        subPostList = subItems,
                        downloaded = isExists
                    ))
                }else{
                    // Non-carousel posts: media_type 2 is a video, and every other value,
                    // including unknown ones, is handled as an image.
                    var mediaUrl: String = ""
                    var saveToPath: String = ""
                    if (mediaType == 2) {
                        val videoVersions = item.getJSONArray("video_versions")
                        mediaUrl = videoVersions.getJSONObject(0).getString("url")
                        saveToPath = "${user_name}_${postId}_video.mp4"
                    } else {
                        var imageVersions = item.getJSONObject("image_versions2").getJSONArray("candidates")
                        mediaUrl = imageVersions.getJSONObject(0).optString("url", "")
                        saveToPath = "${user_name}_${postId}_image.jpg"
                    }
                    val imgSrc = item.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0)
                        .optString("url", "")
                    if(thumb_Img == ""){
                        thumb_Img = imgSrc
                    }
                    // The single media is wrapped in a one-element child list, so carousel and
                    // single posts share the same shape.
                    val subItems = ArrayList<MediaItem>()
                    subItems.add(
                        MediaItem(
                            postId = postId,
                            thumbnailSrc = imgSrc,
                            ownerId = ownerId,
                            userName = user_name,
                            shortcode = shortcode,
                            isVideo = mediaType == 2,
                            mediaUrl = mediaUrl,
                            savedToPath = saveToPath,
                            downloaded = MediaUtils.fileExistsNonEmpty(saveToPath)
                        )
                    )
                    // The parent repeats the child's file check, so its downloaded flag matches
                    // the single child's.
                    mediaItems.add(MediaItem(
                        postId = postId,
                        thumbnailSrc = thumb_Img,
                        ownerId = ownerId,
                        userName = user_name,
                        shortcode = shortcode,
                        isVideo = mediaType == 2,
                        mediaUrl = "",
                        savedToPath = "",
                        downloaded = MediaUtils.fileExistsNonEmpty(saveToPath),
                        subPostList = subItems
                    ))
                }
            }
            // Reports all parsed posts with the next cursor and the type string, which
            // fetchUserFeed uses to route the next page back here.
            callBack.invoke(true, mediaItems, maxIdResp, requestType.toString())
        } catch (e: Exception) {
            AppLogger.log("============================error e: ${e}")
            // With a session, any failure, even a parse error on a single post, clears the
            // cookies, so the next call runs logged out.
            if (loggedIn) MediaUtils.clearCookies()
            callBack.invoke(false, ArrayList<MediaItem>(), "", requestType.toString())
        }
    }

    /**
     * Requests one GraphQL timeline page (first 24) and hands the JSON to parseTimeline. On
     * failure of the first page the chain moves on to fetchByWebProfile. On a later page it
     * reports failure with an empty cursor.
     */
    fun fetchByQueryHash(userId: String, userName: String, appId: String, cursor: String, callBack: FetchCallbackWithType) {
        try {
            // The cursor is placed in the "after" variable; an empty cursor asks for the first
            // page.
            val url = "https://www.dalnera.com/graphql/query/?" +
                "query_hash=44efc15d3c13342d02df0b5a9fa3d33f&" +
                "variables={\"id\":\"${userId}\",\"first\":24,\"include_reel\":true,\"fetch_mutual\":false,\"after\":\"${cursor}\"}"
            val response = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                .ignoreHttpErrors(true)
                .get()
            val json = JSONObject(response.body().text())
            parseTimeline(json, RequestType.QueryHash.toString(), callBack)
        } catch (e: Exception) {
            // Only the first page has a fallback, because a cursor from this endpoint means
            // nothing to the others.
            if(cursor == ""){
                fetchByWebProfile(userId, userName, appId, cursor, callBack)
            }else{
                callBack.invoke(false, ArrayList<MediaItem>(), "", RequestType.QueryHash.toString())
            }
        }
    }

    /**
     * Same contract as fetchByQueryHash but pages 48 at a time by query id. Its first-page
     * fallback is the anonymous fetchFeedPage, and fetchUserFeed reaches it only for a later page
     * whose type is QueryId.
     */
    fun fetchByQueryId(userId: String, userName: String, appId: String, cursor: String, callBack: FetchCallbackWithType) {
        try {
            val url = "https://www.dalnera.com/graphql/query/?" +
                "query_id=17880160963012870&" +
                "id=${userId}&first=48&after=${cursor}"
            val response = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                .ignoreHttpErrors(true)
                .get()
            val json = JSONObject(response.body().text())
            parseTimeline(json, RequestType.QueryId.toString(), callBack)
        } catch (e: Exception) {
            // Exceptions thrown by parseTimeline also land here, so a response missing the
            // timeline keys is treated like a failed request.
            if(cursor == ""){
                fetchFeedPage(userId, cursor, false, callBack)
            }else{
                callBack.invoke(false, ArrayList<MediaItem>(), "", RequestType.QueryId.toString())
            }
        }
    }

     /**
      * Loads the first page of posts from the web profile endpoint by user name. That endpoint
      * takes no cursor here, so any later page is refused at once with a failure.
      */
     fun fetchByWebProfile(userId: String, userName: String, appId: String, cursor: String, callBack: FetchCallbackWithType) {
        try {
            // A non-empty cursor reports failure straight away, so a WebProfile feed ends after
            // its first page.
            if(cursor != ""){
                callBack.invoke(false, ArrayList<MediaItem>(), "", RequestType.WebProfile.toString())
                return
            }
            // Unlike the GraphQL paths, this one looks the user up by userName rather than userId,
            // and sends appId as the X-Ig-App-Id header.
            val url = "https://i.dalnera.com/api/v1/users/web_profile_info/?username=${userName}"
            val responseInfo = Jsoup.connect(ServerHost.url(url)).ignoreContentType(true)
                .userAgent("Instagram 10.8.0 Android (18/4.3; 320dpi; 720x1280; Xiaomi; HM 1SW; armani; qcom; en_US)")
                .header("X-Ig-App-Id", appId)
                .ignoreHttpErrors(true)
                .followRedirects(true)
                .get()
            val json = JSONObject(responseInfo.body().text())
            parseTimeline(json, RequestType.WebProfile.toString(), callBack)
        } catch (e: Exception) {
            // The first-page failure falls back to the anonymous feed endpoint, which ends the
            // first-page fallback chain.
            if(cursor == ""){
                fetchFeedPage(userId, cursor, false, callBack)
            }else{
                callBack.invoke(false, ArrayList<MediaItem>(), "", RequestType.WebProfile.toString())
            }
        }
    }

    /**
     * Turns a data.user.edge_owner_to_timeline_media page into MediaItems and reports them with
     * end_cursor and the given type. It does not catch, so a missing required key throws to the
     * calling fetcher, whose catch decides the fallback.
     */
    @Throws(JSONException::class)
    fun parseTimeline(jsonResponse: JSONObject, requestType: String, callBack: FetchCallbackWithType) {
        // All three of fetchByQueryHash, fetchByQueryId and fetchByWebProfile must return this
        // same nested shape for parsing to succeed.
        val timeline = jsonResponse.getJSONObject("data").getJSONObject("user")
            .getJSONObject("edge_owner_to_timeline_media")

        val pageInfo = timeline.getJSONObject("page_info")
        pageInfo.optBoolean("has_next_page", false)
        // end_cursor becomes the next cursor; an empty value is reported when the page has none.
        val endCursor = pageInfo.optString("end_cursor", "")
        val edges = timeline.getJSONArray("edges")

        val mediaItems = ArrayList<MediaItem>()
        for (i in 0 until edges.length()) {
            val node = edges.getJSONObject(i).getJSONObject("node")

            val postId = node.optString("id", "")
            val thumbnailSrc = node.optString("thumbnail_src", "")
            val isVideo = node.optBoolean("is_video", false)

            val owner = node.getJSONObject("owner")
            val ownerId = owner.optString("id", "")
            val userName = owner.optString("username", "")

            val shortcode = node.optString("shortcode", "")

            val mediaType = node.optString("__typename", "GraphImage")

            if (mediaType == "GraphSidecar") {
                // Carousel post: one sub item per child node
                val carousels = node.getJSONObject("edge_sidecar_to_children").getJSONArray("edges")
                val subItems = ArrayList<MediaItem>()
                // As in fetchFeedPage, this ends up holding only the last child's file check and
                // becomes the carousel's downloaded flag.
                var isExists = false
                for (j in 0 until carousels.length()) {
                    val sub = carousels.getJSONObject(j).getJSONObject("node")
                    val subPostId = sub.optString("id", "")
                    val subIsVideo = sub.optBoolean("is_video", false)

                    val subMediaUrl: String
                    val subSavedPath: String
                    if (subIsVideo) {
                        subMediaUrl = sub.optString("video_url", "")
                        subSavedPath = "${userName}_${postId}_${j}_video.mp4"
                    } else {
                        subMediaUrl = sub.optString("display_url", "")
                        subSavedPath = "${userName}_${postId}_${j}_image.jpg"
                    }
                    // Thumbnail fallback order: first display_resources src, then first
                    // thumbnail_resources src, then display_url, so a child never fails for lack
                    // of a thumbnail.
                    val subThumb = try {
                        sub.getJSONArray("display_resources").getJSONObject(0).optString("src", "")
                    } catch (_: Exception) {
                        try {
                            sub.getJSONArray("thumbnail_resources").getJSONObject(0).optString("src", "")
                        } catch (_: Exception) {
                            sub.optString("display_url", "")
                        }
                    }
                    // Paths include the child index, e.g. user1_55_0_image.jpg for the first image
                    // child of post 55.
                    isExists = MediaUtils.fileExistsNonEmpty(subSavedPath)
                    subItems.add(MediaItem(
                        postId         = subPostId,
                        thumbnailSrc   = subThumb,
                        ownerId        = ownerId,
                        userName       = userName,
                        shortcode      = shortcode,
                        isVideo        = subIsVideo,
                        mediaUrl       = subMediaUrl,
                        savedToPath    = subSavedPath,
                        downloaded     = isExists,
                        subPostList    = ArrayList<MediaItem>()
                    ))
                }
                // Parent thumbnail and isVideo come from the post node, and its media lives only
                // in subItems.
                mediaItems.add(MediaItem(
                    postId         = postId,
                    thumbnailSrc   = thumbnailSrc,
                    ownerId        = ownerId,
                    userName       = userName,
                    shortcode      = shortcode,
                    isVideo        = isVideo,
                    mediaUrl       = "",
                    savedToPath    = "",
                    downloaded     = isExists,
                    subPostList    = subItems
                ))
            } else {
                // Any other type: single media item
                val isThisVideo = node.optBoolean("is_video", false)
                val mediaUrl: String
                val saveToPath: String
                if (isThisVideo) {
                    mediaUrl = node.optString("video_url", "")
                    saveToPath = "${userName}_${postId}_video.mp4"
                } else {
                    mediaUrl = node.optString("display_url", "")
                    saveToPath = "${userName}_${postId}_image.jpg"
                }
                // Single posts have only two thumbnail sources, so a node lacking both arrays
                // throws and fails the whole page.
                val displayImg = try {
                    node.getJSONArray("display_resources").getJSONObject(0).optString("src", "")
                } catch (_: Exception) {
                    node.getJSONArray("thumbnail_resources").getJSONObject(0).optString("src", "")
                }
                // The single media is wrapped as one child so callers read carousel and single
                // posts alike from subPostList.
                val subItems = ArrayList<MediaItem>()
                val downloaded = MediaUtils.fileExistsNonEmpty(saveToPath)
                subItems.add(MediaItem(
                    postId       = postId,
                    thumbnailSrc = displayImg,
                    ownerId      = ownerId,
                    userName     = userName,
                    shortcode    = shortcode,
                    isVideo      = isThisVideo,
                    mediaUrl     = mediaUrl,
                    savedToPath  = saveToPath,
                    downloaded   = downloaded,
                    subPostList  = ArrayList()
                ))
                // Same path as the child's check, so the parent and its only child report the same
                // downloaded state.
                val downloaded1 = MediaUtils.fileExistsNonEmpty(saveToPath)
                mediaItems.add(MediaItem(
                    postId       = postId,
                    thumbnailSrc = thumbnailSrc,
                    ownerId      = ownerId,
                    userName     = userName,
                    shortcode    = shortcode,
                    isVideo      = isVideo,
                    mediaUrl     = "",
                    savedToPath  = "",
                    downloaded   = downloaded1,
                    subPostList  = subItems
                ))
            }
        }

        // Reports success with every parsed post and the cursor, echoing the caller's requestType
        // so fetchUserFeed can route the next page to the same endpoint.
        callBack.invoke(true, mediaItems, endCursor, requestType)
    }

}
