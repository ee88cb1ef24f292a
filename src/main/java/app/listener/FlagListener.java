package app.listener;

/**
 * Listener notified with a boolean flag value.
 */
public interface FlagListener {
  /**
   * Called when the flag value changes.
   *
   * @param value flag value
   */
  void onFlagChanged(boolean value);
}
