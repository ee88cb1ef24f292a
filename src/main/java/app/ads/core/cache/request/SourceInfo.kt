package app.ads.core.cache.request

import sdk.ad.base.Task

/** The source a request's task names: its host (what RequestParams takes from the task) and its name. */
class SourceInfo(val host: String, val name: String)

fun Task.sourceInfo(): SourceInfo = SourceInfo(errorMessage.orEmpty(), resultCode.orEmpty())
