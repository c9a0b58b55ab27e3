/*
 * Converts dp to whole pixels using the static density; a nonzero dp never rounds to 0.
 */
package app.util;

public final class DensityUtil {
  public static float density = 1f;

  public static int dpToPx(float dp) {
    int px = Math.round(dp * density);
    if (px == 0) {
      if (dp > 0f) px = 1;
      else if (dp < 0f) px = -1;
    }
    return px;
  }
}
