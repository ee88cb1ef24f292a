package app.events.dispatch.queue;

/**
 * <h2>ValueFilter</h2>
 */
public interface ValueFilter {
  /**
   * Tests if a value matches the filter criteria.
   *
   * @param value object to test
   * @return true if the value matches
   */
  boolean test(Object value);
}
