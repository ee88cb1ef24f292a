/*
 * A process-wide singleton keeps a list of StateHolder records along with enabled, debug and
 * timeout settings, all set through chainable setters. A state is accepted only when its scope url
 * is in the configured names list, and each accepted add schedules a SyncWorker job. Every read of
 * the states first prunes those whose signal reports true, so callers see only pending ones.
 * Separately, entries from the SettingsStore manager are deduplicated by thirdValue and filtered
 * by suffix. setNames must run before addState, or every state is rejected.
 */
package app.mediation.core.ads.loader

import androidx.lifecycle.MutableLiveData
import app.log4.MessageLogger
import app.stream.state.ResourceEntry
import app.stream.state.StateHolder
import app.ui.work.SyncWorker
import app.mediation.core.ads.log.LogE
import app.mediation.core.ads.log.logTo
import app.background.scheduler.BackgroundWorker
import ads.loader.SettingsStore
import app.util2.StringHelper
import app.util.text.codec.decode.StringDecoder
import com.q.bdo.StringDecoder2

/**
 * The constructor is private, so the lazily created companion instance is the only object;
 * Kotlin's default lazy creates it once, on first access.
 */
class RuleException private constructor() {

    /**
     * getStates returns this same mutable list, not a copy.
     */
    private val states = mutableListOf<StateHolder>()
    private val names = mutableListOf<String>()

    private var enabled = false
    private var debugEnabled = false
    private var timeoutMs = 15000L
    val messageLiveData = MutableLiveData<String>()

companion object {
    private val holder = lazy { RuleException() }
    private val holderInstance: RuleException
        get() =  holder.value
    @JvmStatic
    val instance: RuleException
        get() = holderInstance

    @JvmField
    val defaultName = StringDecoder.decode(byteArrayOf(), 128)

}

    fun setEnabled(value: Boolean) = apply {
        enabled = value
    }

    fun isEnabled() = enabled

    fun setDebugEnabled(value: Boolean) = apply {
        debugEnabled = value
    }



    /**
     * Replaces the whole allow-list; states already added are not checked again.
     */
    fun setNames(valuesList: List<String>) = apply {
        names.clear()
        names.addAll(valuesList)
    }
    fun setTimeoutMs(value: Long) = apply {
        timeoutMs = value
    }




    fun getNames() = names


    fun getTimeoutMs() = timeoutMs

    fun isDebugEnabled() = debugEnabled




    /**
     * Removes the first state with a matching index; returns true when none matches, otherwise the
     * result of the removal.
     */
    fun removeByIndex(idx: Int): Boolean {
        MessageLogger.logTo(
            StringDecoder2.decode(byteArrayOf(), 232),
            StringHelper.decodeWithInt(byteArrayOf(), 201, StringBuilder(), idx)
        )
        states.find {
            it.index == idx
        }?.let {
            return states.remove(it)
        }
        return true
    }



    fun addState(state: StateHolder): Boolean {
        MessageLogger.logTo(
            StringDecoder2.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 204) + state
        )
        val scopeValue = state.scope.url
        // No duplicate check is made, so adding the same state twice stores it twice and schedules
        // the worker twice.
        if (names.contains(scopeValue)) {
            states.add(state)
            BackgroundWorker.schedule(
                SyncWorker::class.java
            )
            return true
        }
        MessageLogger.logTo(
            StringDecoder2.decode(byteArrayOf(), 186),
            StringHelper.decodeWithStringAndChar(byteArrayOf(), 154, StringBuilder(), scopeValue, ']')
        )
        return false
    }

    // Drops every state whose condition now reports true.
    private fun removeReadyStates() {
        val mutableList = states
        // Removing through the iterator avoids a concurrent modification error while looping.
        val iterator: MutableIterator<*> = mutableList.iterator()
        while (iterator.hasNext()) {
            val stateHolder = iterator.next() as StateHolder
            // A null signal counts as not ready, so the state is kept.
            if (stateHolder.signal?.apply() == true) {
                MessageLogger.logTo(
                    StringDecoder2.decode(byteArrayOf(), 177),
                    StringDecoder.decode(byteArrayOf(), 1) + stateHolder.index +
                        StringDecoder.decode(byteArrayOf(), 211) + stateHolder.mode
                )
                iterator.remove()
            }
        }
    }
    fun getStates(): List<StateHolder> {
        removeReadyStates()
        return states
    }

    fun statesNamed(nameArg: String): List<StateHolder> {
        removeReadyStates()
        return states.filter { it.scope.url == nameArg }
    }

    fun getDistinctEntries(): List<ResourceEntry>? {
        // Returns null when there is no manager, so callers can tell that apart from an empty
        // result.
        val manager = SettingsStore.instance.getManager() ?: run {
            MessageLogger.LogE(
                StringDecoder2.decode(byteArrayOf(), 253),
                StringDecoder2.decode(byteArrayOf(), 155)
            )
            return null
        }
        val map = HashMap<String, ResourceEntry>()
        manager.entries.forEach { entity ->
            val originalId = entity.thirdValue
            // The first entry for each thirdValue wins; for example, two entries sharing a
            // suffixed thirdValue yield only the earlier one.
            if (originalId.endsWithSuffix() && !map.containsKey(originalId)) {
                map[originalId] = entity
            }
        }
        // HashMap values come back in no defined order.
        return map.values.toList()
    }
    fun hasEntries() = getDistinctEntries()?.isNotEmpty() == true
    fun String.endsWithSuffix() = endsWith(StringDecoder.decode(byteArrayOf(), 227))
    /**
     * An id without the suffix never matches, since such entries were dropped during
     * deduplication.
     */
    fun findEntry(res: String) =  getDistinctEntries()?.find {res == it.thirdValue }


    // Picks the state with the highest mode among those in the given scopes (all states if none given).
    fun pick(vararg names: String): StateHolder? {
        removeReadyStates()
        var prop: StateHolder? = null
        // On equal modes, maxByOrNull keeps the earliest in list order; for modes 2, 5, 5 the
        // first 5 is returned.
        states
            .filter { names.isEmpty() || it.scope.url in names }
            .maxByOrNull { it.mode }?.let { i ->
                prop = i
            }
        return prop
    }



}
