/*
 * Purchase screen state: a shared Loading object, or Success/Error, each wrapping a nullable
 * payload of any type.
 */
package photo.video.instasaveapp.purchase

sealed class PurchaseUiState {
    class Success(val value: Any?) : PurchaseUiState()

    class Error(private val value: Any?) : PurchaseUiState()

    data object Loading : PurchaseUiState()
}
