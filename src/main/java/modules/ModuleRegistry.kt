package modules

import android.content.Context
import photo.video.instasaveapp.R

/**
 * The app's feature modules (once Play feature modules). Their code is built into this one app, so the installed
 * modules are the ones this build holds: the bg eraser, the collage maker, the video editor and the downloader's
 * video player (preview_video_clazz).
 */
class ModuleRegistry private constructor(private val context: Context) {

    fun installedModules(): Set<String> = setOf(
        context.getString(R.string.PhotoPickerFeatureName),
        context.getString(R.string.CollageFeatureName),
        context.getString(R.string.video_editor),
        context.getString(R.string.DownloaderFeatureName)
    )

    companion object {
        @JvmStatic
        fun create(context: Context): ModuleRegistry = ModuleRegistry(context.applicationContext)
    }
}
