/*
 * Holds one ad bid's identity, price, currency and error text in mutable fields, set by setBidInfo
 * and setPriceInfo or filled from a bid request item or an AdSpace response. Both key setters
 * store the key as given in sourceKey and its AdTypeMapper.passThrough result in networkKey.
 */
package ad.space

class AdBidInfo {

    /** Original response payload. */
    var payload: Any? = null

    var slotId: String = ""
    var adType: String = ""
    var sourceKey: String = ""
    var networkName: String = ""
    var networkKey: String = ""
    var sign: String = ""
    var errorMsg: String = ""
    var price: String = ""

    fun setBidInfo(slotId: String, adType: String, networkKey: String, sign: String) {
        this.slotId = slotId
        this.adType = adType
        this.sourceKey = networkKey
        this.networkKey = AdTypeMapper.passThrough(networkKey)
        this.sign = sign
    }

    fun setPriceInfo(errorMsg: String, price: String) {
        this.errorMsg = errorMsg
        this.price = price
    }

    /** Fill from a bid request item. */
    fun fromBidItem(requestItem: AdRequestConfig2?) {
        this.errorMsg = ""
        // With a null item, the safe call yields null and its toString gives the text null, so
        // price becomes that text rather than an empty string.
        this.price = requestItem?.groupId.toString()
        this.currency = AdTypeMapper.nonEmptyOrDefault(requestItem?.adType)
    }

    /** Fill from an AdSpace response. */
    fun fillFromResponse(ad: AdSpace) {
        // Only payload and the identity fields are overwritten here; errorMsg, price and currency
        // keep their earlier values.
        this.payload = ad
        this.slotId = ad.spaceId
        this.adType = ad.spaceName
        this.sourceKey = ad.adType
        this.networkName = ad.spaceRequestId
        this.networkKey = AdTypeMapper.passThrough(ad.adType)
        this.sign = ad.adModuleName
    }

    /** Shallow copy; [currency] is not copied. */
    fun copy(): AdBidInfo {
        return AdBidInfo().also { b ->
            b.payload = payload
            b.slotId = slotId
            b.adType = adType
            b.sourceKey = sourceKey
            b.networkName = networkName
            b.networkKey = networkKey
            b.sign = sign
            b.errorMsg = errorMsg
            b.price = price
        }
    }

    var currency: String = ""
}
