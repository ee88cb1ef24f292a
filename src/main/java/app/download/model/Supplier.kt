package app.download.model

/** Hands out a value of type [T] (StateHolder's signal); its callers read nothing from it yet. */
interface Supplier<T>
