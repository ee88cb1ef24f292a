/*
 * Hands out shared app objects: the application and its context come from the AppDelegate,
 * configuration comes from the AppConfig, and it also supplies a main-thread Handler, a worker
 * thread and an image session. Each getter builds or looks up its value on every call. createGson
 * also stores the Gson it builds in Injector.sharedGson for code that reads it from there.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.base.framework.AppConfig
import app.base.framework.AppDelegate
import app.binding.util.BackgroundThread
import app.glide.AppSession
import app.glide.ImageRequestFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.json.holder.Injector

class AppModule(
  private val contextProvider: AppDelegate,
  private val dataProvider: AppConfig) {

  fun createWrapper(application: Application): AppSession = ImageRequestFactory.with(application)

  fun getWorkerThread(): HandlerThread = BackgroundThread.getWorkerThread()

  fun getContext(): Context = contextProvider.application

  fun getContextProvider(): AppDelegate = contextProvider

  fun getDataProvider(): AppConfig = dataProvider

  /**
   * Returns the same AppConfig instance as getDataProvider.
   */
  fun getSecondaryProvider(): AppConfig = dataProvider

  fun getApplication(): Application = contextProvider.application

  /**
   * A new Handler is made on each call, and every one of them posts to the main looper.
   */
  fun getMainHandler(): Handler = Handler(Looper.getMainLooper())

  fun getProvider(): AppDelegate = contextProvider

  fun createGson(): Gson {
    val gson = GsonBuilder().create()
    // Publish the newly built instance to the shared holder
    if (Injector.sharedGson !== gson) {
      Injector.sharedGson = gson
    }
    return gson
  }
}
