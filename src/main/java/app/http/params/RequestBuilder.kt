/*
 * Builds a named request description that holds its context and optional lifecycle owner only
 * through weak references. It also carries timeout, retry, enabled and tag settings, three
 * ListItemHolder callback slots and a nested RequestParams of source, path, action and extras. The
 * companion's factories create instances with either a given context or the application-wide one,
 * and copy() produces a flagged duplicate of the scalar settings. As a ParamSink, validate writes
 * name, label, tag, source and a path-or-source value into the caller's map. toString switches
 * layout when name is empty.
 */
package app.http.params

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.holder.ListItemHolder
import ad.space.AdBidInfo
import app.runtime.AppHelper
import app.util.strings.builder.StringBuilderUtils
import app.util.text.codec.impl.TextDecoder
import com.q.bdo.StringDecoder
import java.lang.ref.WeakReference

class RequestBuilder(
    context: Context,
    val name: String,
    owner: LifecycleOwner? = null
) : ParamSink {
    /**
     * Weak, so the builder does not keep the owner alive; detachOwner replaces it with null.
     */
    private var ownerRef: WeakReference<LifecycleOwner>? = owner?.let { WeakReference(it) }
    /**
     * Null when no owner was given, once it has been collected, or after detachOwner.
     */
    val owner: LifecycleOwner? get() = ownerRef?.get()

    var label: String = ""
    val params: RequestParams = RequestParams()

    /**
     * Set only by copy(), so a duplicate can be told apart from an original.
     */
    var cloned: Boolean = false
        private set

    // 超时相关属性
    var timeoutMillis: Long = 8000L
    var retries: Int = 0
    var enabled: Boolean = true
    var tag: String = ""

    private val contextRef: WeakReference<Context> = WeakReference(context)
    val context: Context? get() = contextRef.get()
    /**
     * Falls back to the application-wide context once the caller's context has been collected;
     * copy() relies on this.
     */
    val contextOrDefault: Context
        get() = contextRef.get() ?: AppHelper.AppContextHolder.getContext()

    // 有效超时时间：retries 为 0 且 timeoutMillis 超过 10000 时取 timeoutMillis，否则取 retries
    val effectiveTimeout: Long
        get() = if (retries == 0 && timeoutMillis > 10000L) timeoutMillis else retries.toLong()

    var config: ApiMessage? = null

    /**
     * None of the callback slots, config or params.extras are carried over by copy(), so a
     * duplicate starts with them null.
     */
    var fallbackCallback: ListItemHolder? = null
    var primaryCallback: ListItemHolder? = null
    var overrideCallback: ListItemHolder? = null

    // 清除 owner 引用
    fun detachOwner(): LifecycleOwner? {
        // Read before clearing, so the caller gets the last live owner, or null if it was already
        // collected.
        val result = owner
        // A second call finds ownerRef null and just returns null.
        ownerRef?.let {
            it.clear()
            ownerRef = null
        }
        return result
    }

    /**
     * The owner passes through as-is, possibly null, so the duplicate gets a fresh weak reference
     * to the same object.
     */
    fun copy(): RequestBuilder = RequestBuilder(contextOrDefault, name, owner).also {
        it.label = this.label
        it.params.source = this.params.source
        it.params.path = this.params.path
        it.params.action = this.params.action
        it.timeoutMillis = this.timeoutMillis
        it.retries = this.retries
        it.enabled = this.enabled
        it.tag = this.tag
        it.cloned = true
    }

    class RequestParams {
        var source: String = ""
        var path: String = ""
        var action: String = StringDecoder.decode(byteArrayOf(), 236)
        var extras: AdBidInfo? = null

        override fun toString(): String {
            // Starts from source; path is appended only when non-empty, and action only when
            // non-empty and different from one decoded value.
            var base = "${StringDecoder.decode(byteArrayOf(), 185)}$source"
            if (path.isNotEmpty()) base = StringBuilderUtils.newBuilderOf(base).append(TextDecoder.decode(byteArrayOf(), 125)).append(path).toString()
            if (action.isNotEmpty() && action != TextDecoder.decode(byteArrayOf(), 203)) base = StringBuilderUtils.newBuilderOf(base).append(TextDecoder.decode(byteArrayOf(), 104)).append(action).toString()
            return "[$base]"
        }
    }

    companion object RequestBuilderFactory {
        // 将工厂方法放入伴生对象，通过名字调用
        @JvmStatic
        fun create(context: Context, name: String): RequestBuilder {
            return RequestBuilder(context, name)
        }
        
        @JvmStatic
        fun createWithDefaultContext(name: String): RequestBuilder {
            // 使用默认上下文
            return RequestBuilder(AppHelper.AppContextHolder.getContext(), name)
        }
        
        @JvmStatic
        fun createWithTag(tag: String): RequestBuilder {
            // The empty name makes isNameEmpty true, so toString on these builders takes the
            // branch that prints tag.
            return RequestBuilder(AppHelper.AppContextHolder.getContext(), "").apply {
                this.tag = tag
            }
        }
    }

    /**
     * Ignores its arguments; values reach callers only through validate.
     */
    override fun put(k: String, v: Any): Unit {}

    override fun validate(paramsMap: MutableMap<String, Any>): Boolean {

        // Prefers path over source, e.g. path "" and source "a" give "a", path "b" gives "b".
        val values = params.path.takeIf { it.isNotEmpty() } ?: params.source

        paramsMap[StringDecoder.decode(byteArrayOf(), 146)] = values
        paramsMap[StringDecoder.decode(byteArrayOf(), 21)] = tag
        paramsMap[StringDecoder.decode(byteArrayOf(), 227)] = params.source
        paramsMap[StringDecoder.decode(byteArrayOf(), 146)] = params.source
        paramsMap[StringDecoder.decode(byteArrayOf(), 143)] = values
        paramsMap[TextDecoder.decode(byteArrayOf(), 201)] = name
        paramsMap[TextDecoder.decode(byteArrayOf(), 209)] = label

        // Returns false whatever was written.
        return false
    }

    /**
     * With a name, label, name and params are printed and tag is left out.
     */
    override fun toString(): String = if (!isNameEmpty()) {
        "${StringDecoder.decode(byteArrayOf(), 179)}$label${TextDecoder.decode(byteArrayOf(), 72)}$name${TextDecoder.decode(byteArrayOf(), 191)}$params]"
    } else {
        // Without a name, the same fields are followed by tag, and appendStringChar closes the
        // text with ']'.
        StringBuilderUtils.appendStringChar(
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 231)).append(label)
                    .append(StringDecoder.decode(byteArrayOf(), 71))
                    .append(name)
                    .append(StringDecoder.decode(byteArrayOf(), 38))
                    .append(params)
                    .append(TextDecoder.decode(byteArrayOf(), 140)),
                tag,
                ']'
            )
            .toString()
    }

    fun isNameEmpty(): Boolean = name.isEmpty()
}
