package app.db.query.rule

internal class RangeException(message: String?, cause: Throwable? = null) : Exception(message, cause)
