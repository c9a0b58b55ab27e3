package ads.layout;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Shader factory for a dark radial gradient that fades out to transparent over the outer
 * {@code spread} pixels.
 */
public final class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
  public final int spread;

  public RadialShaderFactory(LayoutOwner owner, int spread) {
    this.spread = spread;
  }

  @Override
  public Shader resize(int width, int height) {
    // The radius is half the width, so the gradient spans the width. Height only moves the centre.
    float fw = width / 2f;
    int dark = 0x90000000;
    int trans = 0;
    // Example: width 200 and spread 20 give radius 100 and stops 0, 0.9 and 1, so the fade covers
    // the outer 20 px.
    return new RadialGradient(width / 2, height / 2, fw, new int[] {dark, dark, trans}, new
        float[] {0, 1 - spread / fw, 1}, Shader.TileMode.CLAMP);
  }
}
