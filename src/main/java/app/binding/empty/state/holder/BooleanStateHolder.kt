/*
 * Keeps one app-wide boolean flag that starts as false and is exposed as observable LiveData.
 * Callers reach the single shared holder through getInstance.
 */
package app.binding.empty.state.holder

import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.text.codec.decoder.TextDecoder
import java.util.ArrayList

class BooleanStateHolder private constructor() {
    // Collections created and discarded on construction.
    init {
        ArrayList<Any>()
        ArraySet<Any>()
        ArraySet<Any>()
    }

    /**
     * Private, so outside code can only observe the flag through the read-only state property.
     */
    private val mutableState: MutableLiveData<Boolean> = MutableLiveData(false)
    val state: LiveData<Boolean>
        get() = mutableState

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 74)
        }

        /**
         * Built on the first getInstance call. Kotlin's default lazy is synchronized, so every
         * caller shares one holder.
         */
        private val instance: Lazy<BooleanStateHolder> = lazy { BooleanStateHolder() }

        @JvmStatic
        fun getInstance() = instance.value
    }
}
