package app.util;

public interface ImageLoadCallback {
  void accept(Object bd);
}
