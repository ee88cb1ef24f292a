package app.events.dispatch.queue;

/**
 * <h2>ValueMatcher</h2>
 */
public interface ValueMatcher {
  /**
   * Returns true if the value matches the predicate.
   *
   * @param value Object to test
   * @return boolean
   */
  boolean test(Object value);
}
