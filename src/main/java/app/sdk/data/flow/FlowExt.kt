package app.sdk.data.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Collects the latest values of the flow on the default dispatcher; [action] tells whether it used the value. */
fun <T> Flow<T>.collectLatestDefault(action: suspend (T) -> Boolean): Job =
    GlobalScope.launch(Dispatchers.Default) { collectLatest { action(it) } }
