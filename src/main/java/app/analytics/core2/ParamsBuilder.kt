/*
 * Keeps one lazily created, shared instance that holds a map of string parameters and an optional
 * ParamProvider. The mutators change that map in place and return the same instance, so calls can
 * be chained.
 */
package app.analytics.core2

import com.q.bdo.StringDecoder

/**
 * 参数加工类
 */
class ParamsBuilder private constructor() {

    companion object {

        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 215)

        /**
         * By default lazy is synchronized, so the first getInstance call creates the only
         * instance.
         */
        private val instanceLazy = lazy { ParamsBuilder() }

        @JvmStatic
        fun getInstance(): ParamsBuilder {
            return instanceLazy.value
        }
    }
    val params: MutableMap<String, String> = hashMapOf()

    var tracker: ParamProvider? = null
        private set

    fun bindTracker(tracker: ParamProvider) {
        this.tracker = tracker
    }

    /**
     * 重置参数
     */
    fun replaceParams(params: Map<String, String>): ParamsBuilder {
        // The map is cleared before putAll so that old keys do not survive. Replacing {a=1} with
        // {b=2} gives {b=2}, while addParams would give {a=1, b=2}.
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    /**
     * 添加参数
     */
    fun putParam(param: String, value: String): ParamsBuilder {
        // A key that is already present is overwritten, so the last value wins.
        this.params[param] = value
        return this
    }

    /**
     * 批量添加参数
     */
    fun addParams(params: Map<String, String>): ParamsBuilder {
        this.params.putAll(params)
        return this
    }

}
