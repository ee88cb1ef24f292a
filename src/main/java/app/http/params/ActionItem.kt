package app.http.params

import android.view.View
import app.init.function.ValueConsumer
import app.ui.holder.ItemHolderBase
import java.util.HashMap

data class ActionItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val view: View,
    val priority: Int,
    val tags: List<String>?,
    val label: String,
    val hint: String
) {
    var payload: Any? = null
    var rank: Int = 0
    var count: Int = 0
    var consumer: ValueConsumer<ItemHolderBase>? = null
    var iconUrl: String? = null
    var onClick: View.OnClickListener? = null
    var description: String = ""
    var groupName: String? = null
    // Created on the first put.
    private var extras: HashMap<String, Any>? = null

    fun put(key: String, value: Any) {
        val m = extras ?: HashMap<String, Any>().also { extras = it }
        m[key] = value
    }

    fun extraOf(key: String): Any? = extras?.get(key)

    companion object {
        const val TYPE_D = 1
        const val TYPE_A = 2
        const val TYPE_C = 3
        const val TYPE_B = 4
    }
}
