package rxsupport.adapter.call.factory

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapter under the name the app uses; calls subscribe on the given scheduler. */
object RxAdapterFactory {
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
