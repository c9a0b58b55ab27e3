/*
 * Draws a stroked open polyline twice: once as built in the constructor, and once as a copy
 * shifted down by the bounds height plus tiltExtension. The constructor sets up the paint and the
 * first path. onBoundsChange rebuilds the second path, so until bounds are set only the first path
 * shows.
 */
package ads.layout;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
    public final Path arrowPath = new Path();
    public final Path offsetPath = new Path();
    public final Paint strokePaint = new Paint();
    public final AdLayouts.ColorScheme arrowStyle;
    public final int strokeWidth;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int tiltExtension;

    public ArrowDrawable(AdLayouts.ColorScheme style, int strokeWidth, int left, int top, int right,
                         int bottom, int tiltExtension) {
        this.arrowStyle = style;
        this.strokeWidth = strokeWidth;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.tiltExtension = tiltExtension;

        // The paint is configured only here; setAlpha and setColorFilter below leave it unchanged,
        // so the stroke always keeps the scheme's border color.
        strokePaint.setColor(arrowStyle.borderColor);
        strokePaint.setStrokeWidth(this.strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        // The path starts one stroke width left of x = 0 at y = -left, runs to the point (top,
        // right), then returns to y = -left one stroke width past x = bottom; the fields are used
        // in this order as they stand.
        arrowPath.moveTo(-this.strokeWidth, -this.left);
        arrowPath.lineTo(this.top, this.right);
        arrowPath.lineTo(this.bottom + this.strokeWidth, -this.left);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(arrowPath, strokePaint);
        canvas.drawPath(offsetPath, strokePaint);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Don't set alpha.
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        // Don't set color.
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Path.offset with a destination writes into offsetPath and leaves arrowPath unchanged, so
        // each bounds change rebuilds the copy from scratch; e.g. a height of 40 with
        // tiltExtension 6 places the copy 46 pixels lower.
        super.onBoundsChange(bounds);
        // The second path is a copy of the arrow moved down below the bounds.
        arrowPath.offset(0, bounds.height() + tiltExtension, offsetPath);
    }
}
