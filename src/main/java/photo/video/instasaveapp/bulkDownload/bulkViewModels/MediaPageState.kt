/*
 * States for paged media loading: loading, a loaded page with its next key and request type, or an
 * error.
 */
package photo.video.instasaveapp.bulkDownload.bulkViewModels

sealed class MediaPageState {
    object Loading : MediaPageState()
    class Loaded(
        val list: Any?, val nextKey: String, val requestType: String
    ) : MediaPageState()

    class Error(val message: Any?) : MediaPageState()
}
