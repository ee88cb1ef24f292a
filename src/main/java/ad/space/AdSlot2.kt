/*
 * Holds one ad slot read from JSON through Gson field names, and sorts slots by their sort value
 * alone. The cpm text is parsed lazily into a BigDecimal and then into whole cents, and both
 * results stay cached until updateCpm clears them; assigning cpm directly leaves the cached values
 * in place. The label and description are also cached after their first non-empty result. The
 * description comes from AdTypeMapper, which reads rawType and renderType, and the companion's
 * applyField sets those two fields from a key.
 */
package ad.space

import app.http.params.ParamSink
import com.google.gson.annotations.SerializedName
import app.util2.StringDecoder
import com.q.bdo.StringDecoder2
import java.math.BigDecimal

/**
 * Ad slot model, ordered by its sort value.
 */
class AdSlot2 : BidLagStat(), ParamSink, Comparable<AdSlot2> {

    /**
     * This is the only field compareTo reads.
     */
    @SerializedName("sort")
    var sortOrder: Int = 0

    /**
     * Gson skips transient fields, so this value is never read from or written to JSON.
     */
    @Transient
    var priority = 0

    /**
     * When the stored name is empty, the getter returns a decoded fallback instead, so readers
     * never see the empty field.
     */
    @SerializedName("platform_name")
    var platformName: String = ""
        get() = field.ifEmpty { StringDecoder2.decode(byteArrayOf(), 212) }

    /**
     * A null value means the cpm text has not been parsed yet; cpmBigDecimal fills it on first
     * read.
     */
    @Transient
    private var cpmValue: BigDecimal? = null

    @SerializedName("cpm")
    var cpm: String = ""

    // Sets the cpm and drops the values cached from the previous one.
    fun updateCpm(value: String) {
        cpm = value
        cpmValue = null
        cachedCpmCents = -1
    }

    @SerializedName("rid_id")
    var ridId: String = ""

    @SerializedName("rit_name")
    var ritName: String = ""

    /**
     * This starts as the same decoded text that isDefaultBidding compares biddingType against.
     */
    @SerializedName("rid_type")
    var rawType: String = StringDecoder2.decode(byteArrayOf(), 27)

    @SerializedName("bidding_type")
    var biddingType: String = ""

    /**
     * An empty cpm is parsed as a decoded fallback text. If the text is not a number, the
     * BigDecimal constructor throws and nothing is cached.
     */
    val cpmBigDecimal: BigDecimal
        get() = cpmValue ?: BigDecimal(cpm.ifEmpty { StringDecoder.decode(byteArrayOf(), 245) }).also { cpmValue = it }

    val cpmCents: Int
        get() = if (cachedCpmCents == -1) {
            // toInt drops the fraction, so "1.239" becomes 123.9 and then 123. A negative result
            // such as "-0.5" (giving -50) is stored as 0, so the -1 sentinel can never be a real
            // result.
            val c = cpmBigDecimal.multiply(BigDecimal(100)).toInt()
            cachedCpmCents = if (c < 0) 0 else c
            cachedCpmCents
        } else cachedCpmCents

    @SerializedName("render_type")
    var renderType: String = ""

    /**
     * Stays 5 unless the JSON gives skip_duration.
     */
    @SerializedName("skip_duration")
    var skipDuration: Int = 5

    @Transient
    var label: String = ""

    @Transient
    var clickUrl: String = ""

    @Transient
    private var cachedLabel: String = ""

    @Transient
    var extraInfo: String = ""

    @Transient
    private var cachedDescription: String = ""

    /**
     * -1 marks that cpmCents has not been computed.
     */
    @Transient
    private var cachedCpmCents: Int = -1

    fun isDefaultBidding(): Boolean = biddingType == StringDecoder2.decode(byteArrayOf(), 27)

    fun isBiddingEnabled(): Boolean = biddingType == StringDecoder.decode(byteArrayOf(), 158)

    fun labelOrId(): String = label.ifEmpty { ridId }

    /**
     * An empty result is not cached, so with label and ridId both empty it is recomputed on each
     * call. Once a value is cached, later changes to label or ridId are not reflected.
     */
    fun getCachedLabel(): String {
        if (cachedLabel.isEmpty()) cachedLabel = labelOrId()
        return cachedLabel
    }

    /**
     * Once a non-empty description is cached, later changes to rawType or renderType, for example
     * through applyField, no longer change it.
     */
    fun getDescription(): String {
        if (cachedDescription.isEmpty()) cachedDescription = getTypeLabel(this)
        return cachedDescription
    }

    /**
     * Slots with equal sortOrder compare as 0, so a sorted set keeps only one of them.
     */
    override fun compareTo(other: AdSlot2): Int =
        if (sortOrder == other.sortOrder) 0
        else if (sortOrder < other.sortOrder) -1
        else 1

    /**
     * Every config is accepted.
     */
    override fun validate(config: Map<String, Any>): Boolean = true

    override fun put(key: String, value: Any) {
        // Nothing is stored.
    }

    /**
     * Calling this fills the label and description caches as a side effect.
     */
    override fun toString(): String =
        StringDecoder2.decode(byteArrayOf(), 10) +
            platformName +
            StringDecoder.decode(byteArrayOf(), 214) + getCachedLabel() +
            StringDecoder2.decode(byteArrayOf(), 145) + cpm +
            StringDecoder2.decode(byteArrayOf(), 186) + getDescription() +
            StringDecoder2.decode(byteArrayOf(), 126) + biddingType +
            StringDecoder.decode(byteArrayOf(), 221) + sortOrder + "]"

    // ---- Companion ----

    companion object Factory {
        /**
         * getDefault and getDefaultInstance both return this one shared instance, so any change to
         * it is seen by every caller.
         */
        private val DEFAULT = AdSlot2()

        @JvmStatic
        fun getDefaultInstance(): AdSlot2 = getDefault()

        @JvmStatic
        fun getTypeLabel(model: AdSlot2) = AdTypeMapper.mapType(model)

        fun getDefault(): AdSlot2 = DEFAULT

        /**
         * The key is checked against six decoded keys in turn. The first match sets rawType, and
         * in four of the six cases renderType as well. An unmatched key leaves the model
         * unchanged. The same instance is always returned.
         */
        fun applyField(key: String, model: AdSlot2): AdSlot2 {
            when {
                key == StringDecoder.decode(byteArrayOf(), 6) -> model.apply {
                    rawType = StringDecoder2.decode(byteArrayOf(), 132); renderType = StringDecoder.decode(byteArrayOf(), 120)
                }
                key == StringDecoder.decode(byteArrayOf(), 168) -> model.rawType = StringDecoder2.decode(byteArrayOf(), 217)
                key == StringDecoder.decode(byteArrayOf(), 176) -> model.apply {
                    rawType = StringDecoder2.decode(byteArrayOf(), 107); renderType = StringDecoder.decode(byteArrayOf(), 3)
                }
                key == StringDecoder.decode(byteArrayOf(), 87) -> model.rawType = StringDecoder.decode(byteArrayOf(), 243)
                key == StringDecoder.decode(byteArrayOf(), 109) -> model.apply {
                    rawType = StringDecoder.decode(byteArrayOf(), 241); renderType = StringDecoder2.decode(byteArrayOf(), 173)
                }
                key == StringDecoder2.decode(byteArrayOf(), 62) -> model.apply {
                    rawType = StringDecoder.decode(byteArrayOf(), 180); renderType = StringDecoder.decode(byteArrayOf(), 0)
                }
            }
            return model
        }

        @JvmStatic
        fun noOp() {}

        @JvmStatic
        fun noOpReset() {}

        @JvmStatic
        fun noOpInit() {}

        fun init() {}
    }
}
