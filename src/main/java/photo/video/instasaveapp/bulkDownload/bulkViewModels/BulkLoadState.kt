/*
 * Models a bulk load as Loading, Failed holding a value, or Loaded holding data, a next key and a
 * request type.
 */
package photo.video.instasaveapp.bulkDownload.bulkViewModels

internal sealed class BulkLoadState {

    class Loaded(val data: Any?, private val nextKey: String, private val requestType: String) : BulkLoadState()

    class Failed(private val value: Any?) : BulkLoadState()

    data object Loading : BulkLoadState()
}
