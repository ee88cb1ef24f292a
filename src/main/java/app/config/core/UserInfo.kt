/*
 * Holds a user's id, token, profile fields and optional extra JSON, and JsonHelper registers a
 * Gson adapter for this type.
 */
package app.config.core

import com.google.gson.JsonObject

class UserInfo {
    var userId: Long = 0L
    var token: String = ""
    var name: String = ""
    var email: String = ""
    var avatarUrl: String = ""
    var extras: JsonObject? = null
    var lastUpdate: Long = 0L
    var timestamp: Long = 0L
}
