/*
 * Keeps the caller's requested size in fitTextSize and applies any smaller size through
 * super.setTextSize, which bypasses the overrides, so fitTextSize stays the upper bound. onMeasure
 * caches its result per width and text in lastWidth, lastText and lastFitSize. setMaxLines and
 * setTextSize(unit, size) set lastWidth to -1 to force a new search.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size (down to 8dp) until the text fits within the max lines and
 * the available height.
 */
public final class StyledTextView extends TextView {
  public int lastWidth = -1;
  public float fitTextSize, lastFitSize = -1;
  public String lastText = "";
  public int maxLines;

  public StyledTextView(Context ctx) {
    super(ctx);
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    fitTextSize = getTextSize();
  }

  /**
   * Lays out the text at the given size and reports whether it needs more than maxLines lines or
   * more than h pixels. It changes the paint's text size, which is why onMeasure passes a copy.
   */
  public static boolean overflows(float size, TextPaint paint, String text, int w, int h, int maxLines) {
    paint.setTextSize(size);
    StaticLayout layout = new StaticLayout(text, paint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    return layout.getLineCount() > maxLines || layout.getHeight() > h;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // measure in *current* size
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    float textSize = fitTextSize;
    int outerWidth = MeasureSpec.getSize(widthMeasureSpec);

    if (outerWidth > 0) {
      String originalText = getText().toString();
      if (outerWidth != lastWidth || !originalText.equals(lastText)) {
        lastWidth = outerWidth;
        lastText = originalText;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED height gives Integer.MAX_VALUE, so only the line count limits the size.
        int outerHeight =
            (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.EXACTLY)
                ? MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
        int availableWidth = outerWidth - (getCompoundPaddingLeft() + getCompoundPaddingRight() + 1);
        int availableHeight = outerHeight - (getCompoundPaddingTop() + getCompoundPaddingBottom() + 1);
        if (availableWidth > 0) {
          String text = getText().toString();
          int maxLines = this.maxLines;
          float fitSize = fitTextSize;
          TextPaint paint = getPaint();
          Typeface typeface = getTypeface();
          float minSize = DensityUtil.dpToPx(8);

          Paint p = new Paint();
          p.set(paint);
          TextPaint tp = new TextPaint(p);
          tp.setTypeface(typeface);

          // binary search for the largest size that fits
          if (overflows(fitSize, tp, text, availableWidth, availableHeight, maxLines)) {
            // Bisects between 8dp and the requested size until the gap is at most 0.5 px, keeping
            // min as the largest size seen to fit; for example, 8 to 40 tries 24, then 16 or 32,
            // and so on. min starts at 8dp without being tested, so if every tried size overflows
            // the result is 8dp and ellipsizing handles the rest.
            for (float min = minSize, max = fitSize;;) {
              float middle = ((max + min) / 2);
              if (max - min <= .5f) {
                fitSize = min;
                break;
              } else if (overflows(middle, tp, text, availableWidth, availableHeight, maxLines)) {
                max = middle;
              } else {
                min = middle;
              }
            }
          }

          // floor size for integer pixel sizes
          if (fitSize >= 10)
            fitSize = (float) Math.floor(fitSize);

          textSize = fitSize;
        }
        lastFitSize = textSize;
      } else {
        // same width, text, size and max lines: reuse the last result
        textSize = lastFitSize;
      }
    }

    // Re-measures only when the applied size differs by more than 0.1 px. Going through
    // super.setTextSize leaves fitTextSize and the cache untouched.
    if (Math.abs(getTextSize() - textSize) > .1f) {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
    lastWidth = -1;
  }

  @Override
  public final void setTextSize(float size) {
    // TextView delegates this to setTextSize(unit, size), so the override below also runs and
    // resets lastWidth.
    super.setTextSize(size);
    fitTextSize = getTextSize();
  }

  @Override
  public final void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    fitTextSize = getTextSize();
    lastWidth = -1;
  }
}
