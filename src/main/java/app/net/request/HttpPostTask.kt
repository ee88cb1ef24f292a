/*
 * Posts a JSON request for one app id and reports the parsed reply to a listener. `run` chooses
 * headers from the `AppLog` encrypt-and-compress flag, then sends the encoded `buildParams()` body
 * to the base URL joined with `appId`. It reads the reply's code, message and data into an
 * `ApiResponse`, filling a new `ResponseData2` from the data. The listener gets `onSuccess` only
 * for code 0 with data present, and `onError` for any other code or a failed request.
 */
package app.net.request

import app.net.config.UriConfig
import app.geo.ip.model.ApiResponse
import com.bytedance.applog.AppLog
import org.json.JSONException
import org.json.JSONObject

class HttpPostTask (
    uriConfig: UriConfig,
    val request: JsonParams,
    val appId: String,
    val listener: RequestListener<ResponseData2>
): Runnable {
    var urlConfig: UriProvider = DefaultUriProvider(uriConfig)

    override fun run() {

        // The cast requires `urlConfig` to still be a `DefaultUriProvider`; assigning any other
        // `UriProvider` makes this throw `ClassCastException`.
        val uri = (urlConfig as DefaultUriProvider).uriConfig

        val headers: MutableMap<String, String> = HashMap()
        headers["Accept"] = "application/json"
        // When the flag is on, the body is sent as gzip-encoded octet-stream; otherwise it is sent
        // as plain UTF-8 JSON.
        if (AppLog.getEncryptAndCompress()) {
            headers["Content-Type"] = "application/octet-stream;tt-data=a"
            headers["Content-Encoding"] = "gzip"
        } else {
            headers["Content-Type"] = "application/json; encoding=utf-8"
        }

        val buildParams = request.buildParams()
        var response: String? = null
        try {
            response = HttpService.execute(1,
                uri.baseUrl + "" + appId, headers, RequestEncoder.encode(buildParams.toString()), 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var responseData: ApiResponse<JsonParams>? = null
        if (response.isNullOrEmpty()) {
            responseData = ApiResponse()
            responseData.data = null
            responseData.code = -1
            responseData.message = "request failed!"
        } else {
            try {
                val jo = JSONObject(response)
                val ret: ApiResponse<JsonParams> = ApiResponse<JsonParams>()
                ret.code = jo.optInt("code")
                ret.message = jo.optString("message")
                val jsonObject = jo.optJSONObject("data")
                var data: JsonParams? = null
                if (jsonObject != null) {
                    // Reflection needs `ResponseData2` to have a public no-arg constructor;
                    // `parseData` then fills it from the `data` object.
                    data = ResponseData2::class.java.getConstructor().newInstance()
                    data.parseData(jsonObject)
                }
                ret.data = data
                responseData = ret
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        var result = false
        var errorCode = -1
        var errorMsg = ""
        var data: ResponseData2? = null

        if (responseData != null) {
            result = true
            errorCode = responseData.code
            errorMsg = responseData.message
            // `optInt` returns 0 when "code" is absent, so such a reply counts as success. For
            // example, {"code":5,"message":"x"} gives `onError(5, "x")`.
            if (errorCode != 0) {
                result = false
            }
            data = responseData.data as ResponseData2?
        }

        // A code-0 reply without a data object fires neither callback.
        if (result) {
            if (data != null) {
                listener.onSuccess(data)
            }
        } else {
            listener.onError(errorCode, errorMsg)
        }
    }
}
