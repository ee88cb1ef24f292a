/*
 * Java view of a Kotlin suspend function: runSuspend takes the caller's Continuation and returns
 * either a result or COROUTINE_SUSPENDED, following Kotlin's calling convention.
 */
package app.ads.core.task;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object runSuspend(Continuation<? super Unit> continuation);
}
