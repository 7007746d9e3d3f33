package logging

import android.util.Log

/** The app's debug log (tag "AppLogger"). */
object AppLogger {
    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Log.d("AppLogger", if (args.isEmpty()) message else message + " " + args.joinToString())
    }
}
