/*
 * Contract for objects that expose a coroutine scope and accept a readiness flag.
 */
package ads.interrupt;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeHost {
    CoroutineScope getScope();
    void setReady(boolean ready);
}
