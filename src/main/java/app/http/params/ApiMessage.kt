package app.http.params

/** The native ad material that a request carries: its type (3: a video whose view renders itself) and that view. Written from its callers. */
class ApiMessage(var type: Int = -1, var nativeView: Any? = null)
