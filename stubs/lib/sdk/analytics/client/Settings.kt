// Stands in for the analytics SDK's settings types (`lib.sdk.analytics.client`): the values the app
// hands its client (SdkInitializer).
package lib.sdk.analytics.client

data class ServerConfig(val url: String, val encrypted: Boolean)

data class RetryPolicy(val intervalMillis: Long, val maxRetries: Int)

data class AppInfo(val appId: String, val channel: String, val versionName: String)

data class DeviceInfo(val brand: String, val model: String, val oaid: String, val imei: String, val osVersion: String)

data class UserInfo(val userId: String, val name: String)
