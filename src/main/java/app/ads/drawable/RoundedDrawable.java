package app.ads.drawable;

import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** A background whose paint runs from the start colour at the top to the end colour at the bottom. */
public abstract class RoundedDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int startColor;
    public final int endColor;

    public RoundedDrawable(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
