/*
 * ScopeHost that returns a new main-dispatcher coroutine scope on each getScope call and ignores
 * readiness updates.
 */
package ads.interrupt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MainScopeProvider implements ScopeHost {
    @Override
    public CoroutineScope getScope() {
        return CoroutineScopeKt.MainScope();
    }

    @Override
    public void setReady(boolean ready) {
    }
}
