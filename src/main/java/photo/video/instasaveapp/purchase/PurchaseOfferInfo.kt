/*
 * Holds one ProductDetails offer's display price, currency code, offer token and sequence number
 * as fixed values.
 */
package photo.video.instasaveapp.purchase

import com.android.billingclient.api.ProductDetails

class PurchaseOfferInfo(
    val formattedPrice: String,
    private val priceCurrencyCode: String,
    val offerToken: String,
    val productDetail: ProductDetails,
    private val sequence: Long,
)
