/*
 * Holds the parameters of one ad request: host, source name, code and app key are fixed at
 * construction, while content, type names, aid, extra text, priority and put values can be set
 * later. validate writes these into a caller's map under decoded keys, lays the put values over
 * them and always returns true. copy builds a new holder from most of these settings.
 */
package app.http.params

import androidx.collection.ArrayMap
import app.util2.StringBuilderUtils.StringHelper
import app.util2.codec.ByteDecoder
import com.q.bdo.StringDecoder
import ad.space.AdBidInfo
import ad.space.AdSlot2
import sdk.ad.base.Task

/**
 * 广告请求参数
 */
class RequestParams(
    host: String, sourceName: String, code: String, appKey: String
) : ParamSink {
    /**
     * Uses the task's errorMessage as the host.
     */
    constructor(
        params: Task, sourceName: String, code: String, appKey: String
    ) : this(params.errorMessage, sourceName, code, appKey)

    val host: String
    val sourceName: String
    val code: String
    val appKey: String
    fun copy(): RequestParams {
        val otherP = RequestParams(host, sourceName, code, appKey)
        otherP.content = this.content
        // Goes through the getter, so an unset name is fixed to type's raw type at copy time, and
        // the copy keeps that name even though type itself is not carried over.
        otherP.typeName = this.getTypeName()
        otherP.alternateType = this.getAlternateType()
        otherP.isReady = this.isReady
        otherP.timestamp = this.timestamp
        otherP.setExtra(this.getExtra())
        otherP.priority = this.priority
        if (this.extraParams.isNotEmpty()) {
            // Entries go into the copy's own map, so later put calls on either object leave the
            // other unchanged.
            otherP.extraParams.putAll(this.extraParams as Map<String, Any>)
        }
        return otherP
    }

    var content: String = ""

    /**
     * 未设置时回退到 type 的原始类型
     */
    private var typeName = ""
    fun getTypeName(): String {
        return typeName.ifEmpty {
            getRawTypeOrEmpty()
        }
    }

    fun setTypeName(t: String) {
        typeName = t
    }

    var type: AdSlot2? = null

    @Deprecated("type")
    fun getRawTypeOrEmpty(): String {
        // Empty when type is null, and both type getters then return that empty value.
        return type?.rawType ?: ""
    }

    /**
     * 未设置时回退到 type 的原始类型
     */
    private var alternateType = ""
    fun getAlternateType(): String {
        if (alternateType.isEmpty()) {
            return getRawTypeOrEmpty()
        }
        return alternateType
    }

    fun setAlternateType(t: String) {
        alternateType = t
    }

    /**
     * Written by validate but not carried over by copy, so a copy starts with it empty.
     */
    var aid: String = ""

    private val extraParams = ArrayMap<String, Any>()
    override fun put(key: String, value: Any) {
        extraParams[key] = value
    }

    var isReady = false

    /**
     * Neither copied by copy nor written by validate.
     */
    var pageConfig: AdBidInfo? = null
    var timestamp: Long = 0
    private var extra: String = ""
    fun setExtra(extra: String) {
        this.extra = extra
    }

    fun getExtra(): String {
        return extra
    }

    private var priority = 100
    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun getPriority(): Int {
        return this.priority
    }

    init {
        this.host = host
        this.sourceName = sourceName
        this.code = code
        this.appKey = appKey
    }

    override fun validate(target: MutableMap<String, Any>): Boolean {
        // Values come through the getters, so both type entries fall back to the raw type when
        // unset; getTypeName() fills two keys and appKey fills two.
        target[ByteDecoder.decode(byteArrayOf(), 182)] = appKey
        target[StringDecoder.decode(byteArrayOf(), 253)] = getAlternateType()
        target[StringDecoder.decode(byteArrayOf(), 210)] = getTypeName()
        target[StringDecoder.decode(byteArrayOf(), 60)] = getTypeName()
        target[ByteDecoder.decode(byteArrayOf(), 2)] = appKey
        target[ByteDecoder.decode(byteArrayOf(), 189)] = this.extra
        target[StringDecoder.decode(byteArrayOf(), 101)] = sourceName
        target[ByteDecoder.decode(byteArrayOf(), 134)] = host
        target[StringDecoder.decode(byteArrayOf(), 7)] = aid

        // Applied last, so a put value replaces a fixed entry under the same key.
        if (this.extraParams.isNotEmpty()) {
            target.putAll(extraParams)
        }
        return true
    }

    override fun toString(): String {
        return StringHelper.appendStringChar(
            StringHelper.newBuilderWithChar('[').append(content)
                .append(StringDecoder.decode(byteArrayOf(), 228)), code, ']'
        )
    }

    /** The short form the trackers log. */
    fun summary(): String = toString()

}
