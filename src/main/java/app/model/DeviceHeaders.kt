package app.model

/**
 * 设备请求头模型
 */
data class DeviceHeaders(
    val deviceIdentifier: String,
    val appVersionName: String,
    val localeCode: String,
    val tokenValue: String,
    val installId: String = "",
    val userId: String = ""
)
