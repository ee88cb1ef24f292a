/*
 * Implements Logger by handing every call, with its arguments unchanged, to the shared
 * app.log.Logger instance; TAG is decoded once with key 82.
 */
package app.logging.bridge

import app.log4.Logger
import com.strings.decode.StringDecoder

class LogBridge : Logger {
  
  companion object {
    @JvmField
    val TAG = 82.let { key ->
      byteArrayOf().run {
        StringDecoder.decode(this, key)
      }
    }
  }
  
  override fun log(
      priority: Int,
      tag: String,
      message: String,
      throwable: Throwable?
  ) {
    app.log.Logger.instance.log(priority, tag, message, throwable)
  }
  

}
