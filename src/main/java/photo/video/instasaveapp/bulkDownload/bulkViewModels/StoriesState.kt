/*
 * States for loading story items: loading, loaded items with a highlight id and request type, or
 * an error.
 */
package photo.video.instasaveapp.bulkDownload.bulkViewModels

sealed class StoriesState {
    data object Loading : StoriesState()
    class Loaded(
        val list: Any?, val highlightId: String, val requestType: String
    ) : StoriesState()

    class Error(val message: Any?) : StoriesState()
}
