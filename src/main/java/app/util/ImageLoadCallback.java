/*
 * Single-method callback that receives one value of type T.
 */
package app.util;

public interface ImageLoadCallback<T> {
  void accept(T bd);
}
