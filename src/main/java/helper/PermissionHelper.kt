package helper

import android.os.Build

/**
 * Which image picker the photo tools use: from Android 13 on the system photo picker (no storage permission
 * needed), before that the in-app picker, which reads the storage itself.
 */
object PermissionHelper {
    @JvmStatic
    fun useSystemPicker(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
