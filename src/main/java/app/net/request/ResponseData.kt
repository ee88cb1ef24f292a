package app.net.request

import org.json.JSONObject

/** The "data" object of a request task's answer, kept as the server sent it (the tasks make it by its no-argument constructor and hand it the object). */
class ResponseData : JsonParams() {
    var data: JSONObject = JSONObject()

    override fun buildParams(): JSONObject = data

    override fun parseData(jo: JSONObject) {
        data = jo
    }
}

/** HttpPostTask's answer data: the same kept object. */
typealias ResponseData2 = ResponseData
