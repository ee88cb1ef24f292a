/*
 * Carries a numeric error code and detail text alongside the exception message.
 */
package app.renrimex

class ApiException(
    message: String?,
    val code: Int,
    val detail: String
) : IllegalStateException(message)
