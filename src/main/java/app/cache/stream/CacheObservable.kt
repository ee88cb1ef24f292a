/*
 * Wraps a one-shot cache lookup as an Observable that emits one result and then completes. Each
 * subscription creates a SourceDisposable and hands it to the observer before starting the fetch.
 * The fetch looks up the entry by version when that is nonzero, otherwise by name, and reports
 * back through the shared callback.
 */
package app.cache.stream

import app.base.framework.AppContextHolder
import app.cache.core.CacheFetcher
import app.cache.core.CacheRequest
import app.cache.core.CacheResult
import app.cache.core.ResultCallback
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class CacheObservable(private val source: CacheEntry) : Observable<CacheResult>() {

    public override fun subscribeActual(observer: Observer<in CacheResult>) {
        val disposable = SourceDisposable(observer)
        // onSubscribe must come before run so the observer holds the disposable before any result
        // can arrive.
        observer.onSubscribe(disposable)
        disposable.run()
    }

    internal inner class SourceDisposable(val downstream: Observer<in CacheResult>) :
        MainThreadDisposable(), Runnable {
        private var request: CacheRequest<CacheResult>? = null

        val callback = object : ResultCallback<CacheResult> {

            override fun onResult(result: CacheResult?) {
                // A null result becomes an error instead of an emission, since RxJava rejects null
                // in onNext.
                result ?: let {
                    if (isDisposed.not()) {
                        downstream.onError(NullPointerException(StringDecoder.decode(byteArrayOf(), 249)))
                    }
                    return
                }
                if (isDisposed.not()) {
                    downstream.onNext(result)
                    downstream.onComplete()
                }
                request?.removeCallback(this)
            }
        }

        public override fun onDispose() {
            request?.removeCallback(callback)
        }

        override fun run() {
            (if (source.version != 0) {
                CacheFetcher.fromVersion(AppContextHolder.application, source.version)
            } else {
                CacheFetcher.fromName(AppContextHolder.application, source.name)
            }).addCallback(callback)
        }
    }
}
