/*
 * Coroutine-style contract: three methods take a Continuation and return Object so Kotlin can
 * suspend them, while setRetryCount is a plain setter.
 */
package app.profile.loader;

import kotlin.coroutines.Continuation;

import app.network.receiver.PackageRule;

public interface SyncSource {
    Object checkItem(String key, Continuation<? super Integer> continuation);

    Object loadState(Continuation<? super PackageRule> continuation);

    void setRetryCount(int count);

    Object uploadItem(String key, boolean flag, Continuation<? super Integer> continuation);
}
