package app.http.params.model

/** An item of a sorted queue list (SortedLists): whether it is active, and the state text it is tagged with. */
interface LoadedItem {
    fun isActive(): Boolean

    fun setState(state: String)
}
