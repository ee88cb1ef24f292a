package app.events.dispatch.queue;

/**
 * <h2>AdRequest</h2>
 */
public interface AdRequest {
  /**
   * Returns true if the ad is ready to be displayed.
   *
   * @return boolean
   */
  boolean isReady();

  /**
   * Adds a predicate listener.
   *
   * @param listener ValueMatcher
   */
  void addListener(ValueMatcher listener);

  /**
   * Removes a predicate listener.
   *
   * @param listener ValueMatcher
   */
  void removeListener(ValueMatcher listener);

  /**
   * Sets a metadata tag.
   *
   * @param tag tag
   * @return Dispatcher2
   */
  Dispatcher2 setTag(String tag);
}
