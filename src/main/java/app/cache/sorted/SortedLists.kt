package app.cache.sorted

import app.http.params.model.LoadedItem
import app.text.strings.TextDecoder
import com.strings.decoder.StringDecoder
import kotlin.jvm.JvmStatic

object SortedLists {

    // Returns the index of key, or the inverted insertion point when it is absent.
    @JvmStatic
    fun <T> binarySearch(list: List<T>, key: T, comparator: Comparator<in T>): Int {
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val mid = ((high - low) ushr 1) + low
            val cmp = comparator.compare(list[mid], key)
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }

    fun <T> insertSorted(
        list: MutableList<T>,
        item: T,
        comparator: Comparator<in T>
    ): Int {
        val insertionIndex = binarySearch(list, item, comparator)
        val finalIndex = if (insertionIndex < 0) {
            insertionIndex.inv()
        } else {
            insertionIndex
        }

        if (finalIndex >= list.size) {
            list.add(item)
        } else {
            list.add(finalIndex, item)
        }

        return finalIndex
    }

    fun <T> mergeAll(comparator: Comparator<in T>, vararg lists: List<T>?): List<T> {
        var result: List<T>? = null
        for (list in lists) {
            if (result == null) {
                result = list
            } else {
                result = mergeSorted(result, list, comparator)
            }
        }
        return result ?: emptyList()
    }

    // Tags every item with a state string; returns whether the target was among them.
    fun markMatches(list: List<LoadedItem>, target: LoadedItem?): Boolean {
        var found = false
        for (item in list) {
            val meta = when {
                item == target -> {
                    found = true
                    StringDecoder.decode(byteArrayOf(), 206)
                }
                item.isActive() -> TextDecoder.decode(byteArrayOf(), 242)
                else -> StringDecoder.decode(byteArrayOf(), 252)
            }
            item.setState(meta)
        }
        return found
    }

    fun splitOff(list: MutableList<LoadedItem>, startIndex: Int): List<LoadedItem> {
        if (startIndex <= 0) {
            return emptyList()
        }
        if (list.size > startIndex) {
            val sublist = list.subList(startIndex, list.size)
            val copy = sublist.toList()
            sublist.clear()
            return copy
        }
        return emptyList()
    }

    private fun <T> mergeSorted(
        left: List<T>?,
        right: List<T>?,
        comparator: Comparator<in T>
    ): List<T>? {
        if (left == null || left.isEmpty()) return right
        if (right == null || right.isEmpty()) return left

        val merged = ArrayList<T>(left.size + right.size)
        var leftIdx = 0
        var rightIdx = 0
        var count = 0
        val totalSize = left.size + right.size

        while (count < totalSize) {
            when {
                leftIdx >= left.size -> {
                    if (rightIdx < right.size) {
                        merged.addAll(right.subList(rightIdx, right.size))
                    }
                    break
                }
                rightIdx >= right.size -> {
                    if (leftIdx < left.size) {
                        merged.addAll(left.subList(leftIdx, left.size))
                    }
                    break
                }
                else -> {
                    val cmp = comparator.compare(left[leftIdx], right[rightIdx])
                    when {
                        cmp < 0 -> {
                            merged.add(left[leftIdx])
                            leftIdx++
                        }
                        cmp > 0 -> {
                            merged.add(right[rightIdx])
                            rightIdx++
                        }
                        else -> {
                            merged.add(left[leftIdx])
                            leftIdx++
                        }
                    }
                    count++
                }
            }
        }

        return merged
    }
}
