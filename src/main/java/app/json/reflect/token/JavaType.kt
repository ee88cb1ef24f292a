package app.json.reflect.token

/** A generic type captured for JSON parsing (`object : JavaType<T>() {}.type`): Gson's TypeToken. */
typealias JavaType<T> = com.google.gson.reflect.TypeToken<T>
