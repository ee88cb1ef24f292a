package app.service.loader

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.coroutine.ProcessUtils
import app.core2.ExemptionRules
import app.core2.Marker
import app.log2.Logger
import app.plugin.loader.StartupTask
import app.text.codec.StringCodec
import com.strings.runtime.StringDecoder
import com.ralsaria.android.R

class SLService {
  companion object PluginLoaderHolder {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 34)

    val instance: SLService by lazy { SLService() }

    @JvmStatic
    fun get(): SLService = instance
  }

  private var plugins: List<StartupTask>? = null

  private fun instantiatePlugin(className: String): StartupTask? {
    return try {
      val clazz = Class.forName(className)
      val baseClass = StartupTask::class.java
      if (!baseClass.isAssignableFrom(clazz)) return null
      clazz.getDeclaredConstructor().newInstance() as? StartupTask
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  private fun instantiateExtension(className: String): Marker? {
    return try {
      val clazz = Class.forName(className)
      val baseClass = Marker::class.java
      if (!baseClass.isAssignableFrom(clazz)) return null
      clazz.getDeclaredConstructor().newInstance() as? Marker
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  private fun readPluginNamesFromMetadata(context: Context): List<String>? {
    var result: ArrayList<String>? = null
    try {
      val ai = context.packageManager.getApplicationInfo(
          context.packageName,
          PackageManager.GET_META_DATA
        )
      val bundle = ai.metaData
      if (bundle == null) {
        Logger.logInfo(
          StringCodec.decode(byteArrayOf(), 70),
          StringDecoder.decode(byteArrayOf(), 50)
        )
        return null
      }

      val valueToMatch = context.getString(R.string.q73)
      result = ArrayList()
      for (key in bundle.keySet()) {
        val value = bundle.get(key)?.toString().orEmpty()
        if (value == valueToMatch) result.add(key)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return result
  }

  private fun collectPlugins(context: Context, exemptionKey: String): List<StartupTask>? {
    return try {
      val plugins = ArrayList<StartupTask>()
      val names = findPluginClasses(context)
        ?.map { it.name }
        ?.takeIf { it.isNotEmpty() }
        ?: readPluginNamesFromMetadata(context)

      if (names == null) {
        Logger.logInfo(
          StringDecoder.decode(byteArrayOf(), 202),
          StringDecoder.decode(byteArrayOf(), 48)
        )
        return null
      }

      try {
        for (className in names) {
          // Classes that are also markers are skipped when the exemption rules apply
          if (instantiateExtension(className) != null && ExemptionRules.isExempt(
                context,
                exemptionKey
              )
          ) {
            Logger.logInfo(
              StringDecoder.decode(byteArrayOf(), 21),
              StringCodec.decode(byteArrayOf(), 98) + className
            )
            continue
          }
          val plugin = instantiatePlugin(className) ?: continue
          plugins.add(plugin)
        }
        if (plugins.isEmpty()) plugins else plugins.sortedByDescending { it.priority }
      } catch (e: Exception) {
        e.printStackTrace()
        plugins
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  // No classes are registered here; plugin names then come from the manifest metadata
  private fun findPluginClasses(context: Context): List<Class<*>>? {
    return null
  }

  fun load(context: Application, attached: Context, exemptionKey: String) {
    plugins = collectPlugins(attached, exemptionKey)
    val isMainProcess = ProcessUtils.isMainProcess(context)
    plugins?.forEach {
      Logger.logInfo(
        StringCodec.decode(byteArrayOf(), 5),
        StringDecoder.decode(byteArrayOf(), 145) + isMainProcess +
          StringCodec.decode(byteArrayOf(), 202) + it
      )
      it.onAttach(context, attached, isMainProcess)
    }
  }

  fun onTerminate(context: Application) {
    plugins?.forEach { it.onTerminate(context) }
  }

  fun startup(context: Application) {
    val isMainProcess = ProcessUtils.isMainProcess(context)
    plugins?.forEach {
      Logger.logInfo(
        StringDecoder.decode(byteArrayOf(), 68),
        StringDecoder.decode(byteArrayOf(), 224) + isMainProcess +
          StringCodec.decode(byteArrayOf(), 156) + it
      )
      it.onCreate(context, isMainProcess)
    }
  }

  fun onLowMemory(context: Application) {
    plugins?.forEach { it.onLowMemory(context) }
  }

  fun onTrimMemory(context: Application, level: Int) {
    plugins?.forEach { it.onTrimMemory(context, level) }
  }
}
