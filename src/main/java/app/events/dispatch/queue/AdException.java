package app.events.dispatch.queue;

/**
 * <h2>AdException</h2>
 */
public final class AdException extends Exception {
  /**
   * No-args constructor.
   */
  public AdException() {
    super();
  }

  /**
   * Constructor with message.
   *
   * @param message exception message
   */
  public AdException(String message) {
    super(message);
  }

  /**
   * Constructor with message and cause.
   *
   * @param message exception message
   * @param cause underlying cause
   */
  public AdException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructor with cause.
   *
   * @param cause underlying cause
   */
  public AdException(Throwable cause) {
    super(cause);
  }
}
