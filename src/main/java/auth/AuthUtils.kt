package auth

import android.webkit.CookieManager

/** Whether the user is logged in to Instagram in the app's web views (its cookie carries the user id). */
object AuthUtils {
    @JvmStatic
    fun isLoggedIn(): Boolean {
        val cookies = CookieManager.getInstance().getCookie("https://www.dalnera.com")
        return cookies != null && cookies.contains("ds_user_id")
    }
}
