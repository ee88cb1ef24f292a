package app.dispatch

import ads.interrupt.SessionHandle
import sdk.ad.base.Task
import app.http.params.RequestBuilder
import ad.space.AdTaskInfo
import app.http.params.RequestParams

fun Task.asRequestTask(): RequestTask {
    return this as RequestTask
}

fun Task.newRequest(body: String, response: String): RequestTask {
    val request = DelegatingTask(this.asRequestTask())
    request.code = this.resultCode
    request.body = body
    request.response = response
    return request
}

fun Task.sessionOf(): SessionHandle? {
    return this.asRequestTask().session
}

val Task.taskInfoOf: AdTaskInfo?
    get() {
        val task = this.asRequestTask()
        val payload = task.payload
        return if (payload is AdTaskInfo) payload else null
    }

fun Task.queueOf(): RequestBuilder {
    val task = this.asRequestTask()
    val queue = task.queue
    return queue!!
}

/** The request params of the task, as the trackers log them (its id is their host). */
fun Task.toRequestParams(): RequestParams = RequestParams(this, "", this.resultCode, "")
