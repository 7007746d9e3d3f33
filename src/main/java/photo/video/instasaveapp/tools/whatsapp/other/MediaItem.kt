/*
 * Holds one listed media file: its File, name, path string and video flag.
 */
package photo.video.instasaveapp.tools.whatsapp.other

import java.io.File
import java.io.Serializable

class MediaItem : Serializable {
    lateinit var file: File
    lateinit var title: String
    lateinit var path: String

    var isVideo: Boolean = false

}
