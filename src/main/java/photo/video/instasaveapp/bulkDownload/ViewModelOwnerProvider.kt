/*
 * Calls the given producer on every invoke and returns its ViewModelStoreOwner, with no caching.
 */
package photo.video.instasaveapp.bulkDownload

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
