/*
 * Bridges a fragment's result to an RxJava Observable. Each call to add, replace or show disposes
 * the previous subscriber and creates a fresh ResultObservable. It then displays the fragment, or
 * returns a one-value default stream when the tag is taken. The fragment later pushes values
 * through emit, and dispose completes and disposes the current subscriber. The constructor taking
 * a LifecycleOwner ties dispose to that owner's ON_DESTROY.
 */
package app.ui.dialog

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.framework.BaseFragment
import app.log2.Logger
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogObservable<R : Any> : Disposable, LifecycleObserver {
    /**
     * Delivered only to the observer of the latest ResultObservable, after it subscribed and
     * before disposal; otherwise the value is dropped.
     */
    fun emit(result: R) {
        resultObservable?.disposable?.emitNext(result)
    }

    /**
     * Completes before disposing so the observer receives onComplete. Once disposed, later calls
     * send nothing.
     */
    override fun dispose() {
        resultObservable?.disposable.let {
            if (it != null) {
                it.complete()
                it.dispose()
            }
        }
        // Logs a warning on every call, including when nothing was subscribed.
        Logger.logWarn(StringDecoder.decode(byteArrayOf(), 179).toString())
    }

    /**
     * 当 [owner] 被销毁时, 会触发一次 [dispose]。
     */
    constructor(owner: LifecycleOwner) {
        // Only ON_DESTROY triggers dispose; all other events are ignored.
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> dispose()
                else -> {}
            }
        })
    }

    /**
     * Has no lifecycle link, so the subscriber is completed only by an explicit dispose call.
     */
    constructor(){

    }

    /**
     * 需要override [defaultResult] 返回默认结果。
     * 如果相同 tag 的 Fragment 已经存在, 返回的 Observable 发出一次 [defaultResult] 后完成。
     */
    abstract fun defaultResult(): R

    override fun isDisposed(): Boolean {
        // Reports true before any show call or subscription, because disposable is still null.
        return resultObservable?.disposable?.isDisposed ?: true
    }

    /**
     * Replaced on every add, replace or show call; the previous one's subscriber is disposed
     * first.
     */
    private var resultObservable: ResultObservable? = null

    /**
     * Keeps only the latest subscriber. Subscribing again overwrites disposable, so later
     * emissions go only to the newest observer.
     */
    inner class ResultObservable : Observable<R>() {
        var disposable: ResultDisposable? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            disposable = ResultDisposable(observer)
            observer.onSubscribe(disposable!!)
        }

        /**
         * onDispose does nothing, so disposing only stops emitNext and complete from reaching the
         * observer.
         */
        inner class ResultDisposable(val observer: Observer<in R>) :
            MainThreadDisposable() {
            private val completed = AtomicBoolean(false)

            public override fun onDispose() {}

            fun emitNext(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            fun complete() {
                if (!isDisposed) {
                    // compareAndSet sends onComplete at most once, even if complete is called
                    // repeatedly.
                    if (completed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
            }
        }
    }

    /**
     * 使用 [FragmentManager.beginTransaction].[add] 显示 Fragment。
     */
    fun add(manager: FragmentManager, tag: String?, dialog: BaseFragment): Observable<R> {
        // The old subscriber is disposed without onComplete, even when the duplicate-tag branch
        // below returns early.
        val observable = ResultObservable()
        // dispose old observable
        resultObservable?.disposable?.dispose()
        // connect new observable
        resultObservable = observable

        // A fragment still registered under tag counts as a duplicate. The caller then gets one
        // defaultResult value followed by completion, and nothing is added.
        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilderUtils.appendDecodedPart(byteArrayOf(), 164, builder, tag)
            val message = StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 12, builder)
            Logger.logWarn(message?.toString())
            emit(defaultResult())
            dispose()
            // nothing has subscribed yet: the caller gets the default result when it does
            return Observable.just(defaultResult())
        } else {
            val transaction = manager.beginTransaction()
            transaction.add(dialog, tag)
            // commit is asynchronous, so the new fragment cannot be found by tag until the
            // transaction executes.
            transaction.commit()
        }

        return observable
    }

    /**
     * 使用 [FragmentManager.beginTransaction].[replace] 在 containerViewId 中显示 Fragment。
     */
    fun replace(
        manager: FragmentManager,
        @IdRes containerViewId: Int,
        tag: String?,
        dialog: BaseFragment
    ): Observable<R> {
        val observable = ResultObservable()
        // dispose old observable
        resultObservable?.disposable?.dispose()
        // connect new observable
        resultObservable = observable

        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilderUtils.appendDecodedSegment(byteArrayOf(), 248, builder, tag)
            val message = StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 195, builder)
            Logger.logWarn(message?.toString())
            emit(defaultResult())
            dispose()
            // nothing has subscribed yet: the caller gets the default result when it does
            return Observable.just(defaultResult())
        } else {
            val transaction = manager.beginTransaction()
            // replace removes the fragments already in containerViewId before adding dialog.
            transaction.replace(containerViewId, dialog, tag)
            transaction.commit()
        }

        return observable
    }

    /**
     * 使用 [AppCompatDialogFragment.show] 显示 DialogFragment 。
     */
    fun show(manager: FragmentManager, tag: String?, dialog: AppCompatDialogFragment): Observable<R> {
        val observable = ResultObservable()
        // dispose old observable
        resultObservable?.disposable?.dispose()
        // connect new observable
        resultObservable = observable

        if (manager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilderUtils.appendDecodedPart(byteArrayOf(), 186, builder, tag)
            val message = StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 253, builder)
            Logger.logWarn(message?.toString())
            emit(defaultResult())
            dispose()
            // nothing has subscribed yet: the caller gets the default result when it does
            return Observable.just(defaultResult())
        } else {
            // DialogFragment.show commits its own add transaction under tag.
            dialog.show(manager, tag)
        }

        return observable
    }
}
