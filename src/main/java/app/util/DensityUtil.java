package app.util;

public final class DensityUtil {
  public static float scale = 1f;

  public static int dpToPx(float dp) {
    int px = Math.round(dp * scale);
    if (px == 0) {
      if (dp > 0f) px = 1;
      else if (dp < 0f) px = -1;
    }
    return px;
  }
}
