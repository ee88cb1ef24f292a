/*
 * Process-wide registry of Source2 objects, keyed by their getName() value in an ArrayMap.
 */
package app.delay.scheduler

import ad.banner.view.Source2
import androidx.collection.ArrayMap
import app.http.params.StringTriple

class TaskRegistry private constructor() {

    private val tasksByKey = ArrayMap<String, Source2>()

    fun remove(source: Source2): Boolean {
        val name = source.getName()
        // Removes whatever entry is stored under the name, even a different object, and returns
        // true only if that entry equals source.
        return tasksByKey.remove(name) == source
    }

    fun register(source: Source2): Boolean {
        val name = source.getName()
        // putIfAbsent keeps the first registration, so a duplicate name returns false and leaves
        // the existing entry in place.
        return tasksByKey.putIfAbsent(name, source) == null
    }

    val all: List<Source2>
        get() = tasksByKey.values.toList()

    operator fun contains(name: String): Boolean {
        return tasksByKey.containsKey(name)
    }

    fun findTask(triple: StringTriple): Source2? {
        // Only the triple's first element is used as the lookup key.
        return tasksByKey[triple.first]
    }

    companion object {
        @JvmStatic
        val instance: TaskRegistry by lazy { TaskRegistry() }
    }
}
