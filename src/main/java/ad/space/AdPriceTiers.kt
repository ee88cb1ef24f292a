package ad.space

import com.google.gson.annotations.SerializedName

/**
 * Three tiers of ad sources.
 */
class AdPriceTiers {

    @SerializedName("price")
    var priceList: MutableList<AdSlot2>? = null

    /** Sources that participate in bidding. */
    @SerializedName("bidding")
    var biddingList: MutableList<AdSlot2>? = null

    @SerializedName("bottom")
    var bottomList: MutableList<AdSlot2>? = null

    /** Sort each tier in-place. */
    fun sortAll() {
        biddingList?.sort()
        priceList?.sort()
        bottomList?.sort()
    }

    /** Flatten bidding + price + bottom lists into one list. */
    fun flatten(): List<AdSlot2> {
        val size = (biddingList?.size ?: 0) +
                (priceList?.size ?: 0) +
                (bottomList?.size ?: 0)
        val result = ArrayList<AdSlot2>(size)
        biddingList?.let { if (it.isNotEmpty()) result.addAll(it) }
        priceList?.let { if (it.isNotEmpty()) result.addAll(it) }
        bottomList?.let { if (it.isNotEmpty()) result.addAll(it) }
        return result
    }
}
