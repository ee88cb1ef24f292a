package app.listener;

/**
 * Callback receiving a boolean flag value.
 */
public interface FlagCallback {

  /**
   * Notifies a flag status update.
   *
   * @param value updated flag status value.
   */
  void onFlagUpdated(boolean value);
}
