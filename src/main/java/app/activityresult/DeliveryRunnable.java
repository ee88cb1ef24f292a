package app.activityresult;

import app.text.encoding.strings.runtime.StringDecoder;

/**
 * Simple {@link Runnable} that releases a request.
 */
public final class DeliveryRunnable implements Runnable {
  public final PendingRequest request;

  /**
   * Create a new {@link DeliveryRunnable} for {@code request}.
   *
   * @param request the request to release in response to {@link #run()}.
   */
  public DeliveryRunnable(PendingRequest request) {
    super();
    this.request = request;
  }

  @Override public final void run() {
    SessionManager.releaseRequest(request, StringDecoder.decode(new byte[] {}, 87));
  }
}
