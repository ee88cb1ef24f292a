/*
 * ARouter provider whose runTask has the Java shape of a Kotlin suspend function: it may return
 * COROUTINE_SUSPENDED and later resume the continuation with a LottieComposition.
 */
package app.service.async;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.cache.stream.CacheEntry;
import com.airbnb.lottie.LottieComposition;

public interface TaskService extends IProvider {
    Object runTask(CacheEntry item, Continuation<? super LottieComposition> continuation);
    void onTaskResult(int code, LottieComposition result);
    void cancelTask();
}
