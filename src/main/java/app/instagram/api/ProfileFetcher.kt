/*
 * Blocking network helper, so it must run off the main thread. It loads the copied post page
 * through ServerHost and reads the app id and owner user id from its meta tags. It stores the
 * owner's profile only if the DAO has no row for that id. The profile request sends the page's app
 * id as a header and parses a JSON body with a user object. Network and JSON failures propagate to
 * the caller.
 */
package app.instagram.api

import android.content.Context
import app.user.UserProfile
import app.util.ServerHost
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import photo.video.instasaveapp.bulkDownload.dbBulkDownload.BulkDownloadDatabase

object ProfileFetcher {

    /**
     * Reads the owner of the copied post page and, if that user is not stored yet,
     * fetches the profile and saves it, then calls [callBack].
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun saveUserProfile(context: Context, copiedUrl: String, callBack: () -> Unit) {
        val doc = Jsoup.connect(ServerHost.url(copiedUrl))
            .header("Accept-Encoding", "gzip, deflate")
            .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:23.0) Gecko/20100101 Firefox/23.0")
            .maxBodySize(0)
            .timeout(600000)
            .ignoreContentType(true)
            .get()

        val appId = doc.select("meta[property=fb:app_id]").attr("content").toString()
        val ownerUserId = doc.select("meta[property=instapp:owner_user_id]").attr("content")
        val dao = BulkDownloadDatabase.getDatabase(context).getBulkDownloadDao()
        val userProfile = dao.getUserProfile(ownerUserId)

        if (userProfile != null)
            // An owner that is already stored returns early without invoking callBack.
            return

        val profileDoc = Jsoup.connect(
            ServerHost.url("https://i.dalnera.com/api/v1/users/$ownerUserId/info/")
        ).userAgent("Instagram 10.8.0 Android (18/4.3; 320dpi; 720x1280; Xiaomi; HM 1SW; armani; qcom; en_US)")
            .header("X-Ig-App-Id", appId)
            .ignoreHttpErrors(true)
            .ignoreContentType(true)
            .get()
            .body()
            .text()

        val jo = JSONObject(profileDoc)
        val user = jo.getJSONObject("user");
        val pk = user.optString("pk", "")
        val username = user.optString("username", "")
        val profilePic = user.optString("profile_pic_url", "")
        dao.insertUser(
            UserProfile(
                userId = pk,
                userName = username,
                profilePic = profilePic,
                appId = appId
            )
        )
        callBack.invoke()
    }

}
