package ad.space

/**
 * Pairs one bid request item with its bid info.
 */
class AdTaskInfo {

    var requestId: String = ""
    var placement: String = ""
    var title: String = ""
    var url: String = ""

    /** Bid info, may be null. */
    var bidResult: AdBidInfo? = null

    /** Associated bidding-request parameters. */
    var bidItem: AdRequestConfig2? = null
}
