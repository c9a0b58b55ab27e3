package app.util;

/**
 * @see Supplier
 */
public interface Refreshable extends Supplier {
  @Override
  Object get();

  /**
   * Refreshes the value if it is stale; implementations may do so asynchronously.
   */
  void refresh();
}
