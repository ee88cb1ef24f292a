/*
 * Takes the next plugin off a queue and hands it the request. If the queue is empty, it tells the
 * callback the request has finished. Before processing, it logs the plugin's route settings.
 */
package app.activityresult;

import androidx.annotation.NonNull;

import com.stringdecoder.runtime.StringDecoder2;

import java.util.Queue;

import app.text.encoding.strings.runtime.StringDecoder;
import app.util4.Logger;
import app.nav.core.ComponentRegistry;
import app.nav.core.RouteSpec;

public class PendingResultDeliverer {
  public static void deliverPending(
      @NonNull Queue<Plugin> pendingQueue, PendingRequest request, Plugin.Callback callback) {
    // poll removes the head, so each call consumes one plugin; null means the queue is empty.
    Plugin pending = pendingQueue.poll();
    if (pending == null) {
      Logger.DEFAULT.error(StringDecoder.decode(new byte[] {}, 233), request.key);
      callback.onFinished();
      return;
    }
    // Initialised before the lookup so that routes holds entries keyed by plugin class.
    ComponentRegistry.init();
    RouteSpec spec = ComponentRegistry.routes.get(pending.getClass());
    Logger.DEFAULT.error(StringDecoder2.decode(new byte[] {}, 54),
        pending.getClass().getSimpleName(), request.key, spec.isLoginRequired,
        spec.minArgs);
    pending.process(request);
  }
}
