/*
 * Builds a token lookup URL from the config's token endpoint, fetches it through HttpClient with a
 * 1000 argument, and turns the JSON reply into an ApiResponse before reporting to the listener.
 * All work runs synchronously inside run, so the caller picks the thread by where it submits the
 * task. Code 0 with a data object ends in onSuccess, while other codes, an empty reply or
 * unparseable JSON end in onFailure.
 */
package app.net.request

import com.bytedance.applog.AppLog
import app.net.config.UriConfig
import app.geo.ip.model.ApiResponse
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

class TokenRequestTask(uriConfig: UriConfig, val token: String, val aid: String,
                       val bdDid: String, val requestListener: RequestListener<ResponseData>) : Runnable {
    var uriProvider: UriProvider? = null

    init {
        // run casts this field back to DefaultUriProvider to read uriConfig, so assigning any
        // other UriProvider here makes run throw ClassCastException.
        uriProvider = DefaultUriProvider(uriConfig)
    }

    override fun run() {
        val uriConfig = (uriProvider as DefaultUriProvider).uriConfig

        var data: String? = null

        val headerMap: MutableMap<String, String?> = HashMap()
        headerMap["Accept"] = "application/json"
        headerMap["Content-Type"] = "application/octet-stream;tt-data=a"
        // The gzip encoding header is sent only while AppLog reports encryption and compression as
        // enabled.
        if (AppLog.getEncryptAndCompress()) {
            headerMap["Content-Encoding"] = "gzip"
        }

        val urlBuilder = StringBuilder()
        // Query values are URL-encoded as UTF-8 before they are appended.
        urlBuilder.append(uriConfig.tokenUrl)
        urlBuilder.append("?")
        urlBuilder.append("token=")
        // URLEncoder uses form encoding, so a token of "a b&c" is sent as "a+b%26c".
        urlBuilder.append(URLEncoder.encode(token, "UTF-8"))
        urlBuilder.append("&")
        urlBuilder.append("aid=")
        urlBuilder.append(URLEncoder.encode(aid, "UTF-8"))
        urlBuilder.append("&")
        urlBuilder.append("bd_did=")
        urlBuilder.append(URLEncoder.encode(bdDid, "UTF-8"))

        // Any exception from the request is caught, leaving data null so the branch below reports
        // code -1.
        try {
            data = HttpClient.execute(0,
                urlBuilder.toString(), headerMap, null, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var apiResponse: ApiResponse<ResponseData?>? = null
        if (data.isNullOrEmpty()) {
            apiResponse = ApiResponse()
            apiResponse.data = null
            apiResponse.code = -1
            apiResponse.message = "request failed!"
        } else {
            try {
                val jsonObject = JSONObject(data)
                apiResponse = ApiResponse()
                // optInt yields 0 when "code" is absent, so such a reply counts as success.
                apiResponse.code = jsonObject.optInt("code")
                apiResponse.message = jsonObject.optString("message")
                val jsonObjectData = jsonObject.optJSONObject("data")
                if (jsonObjectData != null) {
                    // The payload type is created reflectively and fills itself from the JSON
                    val constructor = ResponseData::class.java.getConstructor()
                    val responseData = constructor.newInstance()
                    responseData.parseData(jsonObjectData)
                    apiResponse.data = responseData
                } else {
                    apiResponse.data = null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // Malformed JSON leaves apiResponse null, which reaches the listener as
                // onFailure(-1, "") because the defaults below stay unchanged.
                apiResponse = null
            }
        }
        var code = -1
        var message = ""
        var isResponseCodeOK = false
        var responseData: ResponseData? = null
        if (apiResponse != null) {
            code = apiResponse.code
            message = apiResponse.message
            responseData = apiResponse.data
            if (apiResponse.code == 0) {
                isResponseCodeOK = true
            }
        }
        if (isResponseCodeOK) {
            // When code is 0 but the reply had no data object, neither callback is invoked.
            if (null != responseData) {
                requestListener.onSuccess(responseData)
            }
        } else {
            requestListener.onFailure(code, message)
        }
    }
}
