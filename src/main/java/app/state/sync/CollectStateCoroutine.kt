/*
 * Collects session state and writes each emitted value into `RecordJsonStore`; an upstream error
 * silently ends the collection and the call returns.
 */
package app.state.sync

import api.client.remote.SessionManager
import kotlinx.coroutines.flow.catch

class CollectStateCoroutine {
    suspend operator fun invoke(){
           SessionManager.instance
                .observeState()
               .catch {
                   // errors from the state flow are ignored
               }
               .collect {
                   RecordJsonStore.instance.update(it)
               }
    }
}
