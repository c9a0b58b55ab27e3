/*
 * Builds Android ad views entirely in code, with no XML layouts. StyleFactory implementations turn
 * a TextAdSlot into a title plus a button-styled TextView; the button is styled through
 * styleButton, and the finished layout is wrapped by wrapClickable. LayoutFactory subclasses turn
 * an AdSlot (title, body, image reference and click listener) into a banner, three of them through
 * buildBannerLayout. Each builder except the image one first asks the slot for a Scaler that fits
 * a reference size in dp into the slot's pixel size, then passes its dimensions and text sizes
 * through that scale. Colours come from a ColorScheme: the slot's own, or a fresh default one in
 * two banners. The static colorSchemes, styles, ctaStyle and defaultFactory arrays and fields give
 * ready-made instances.
 */
package ads.layout;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.anim.ClickHelper;
import app.ads.drawable.RoundedDrawable;
import app.util.BackgroundHelper;
import app.util.DensityUtil;
import app.util.ImageLoadCallback;
import app.util.ImageLoader;
import app.util.StyledTextView;
import common.util.ShapeFactory;

/**
 * Only a namespace: it has no instance state, and every member is a nested type, a static field or
 * a static helper.
 */
public final class AdLayouts {

    /**
     * Text-ad style for a 320 x 50 dp reference slot. It stacks a one-line centred title over the
     * button and draws a gradient background whose lower part is shaded below a curved edge.
     */
    public static final class ArcStyle implements StyleFactory {

        /**
         * Shared by the visible button and its unattached twin so both look alike. styleButton
         * runs after the background is set, and the size, padding and minimum width are applied
         * after styleButton.
         */
        public static void styleText(TextView textView, TextAdSlot adSlot, Scaler scaler) {
            BackgroundHelper.getInstance().setBackground(textView, ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor,
                    adSlot.colors.buttonColor, scaler.toPixels(1), scaler.toFloatPixels(0.5f)));
            styleButton(textView, adSlot);
            // setTextSize(float) takes sp, so the reference 12 sp grows or shrinks with the slot;
            // a scale of 1.5 gives 18 sp.
            textView.setTextSize(scaler.scale * 12);
            textView.setPadding(scaler.toPixels(8),
                    scaler.toPixels(4),
                    scaler.toPixels(8),
                    scaler.toPixels(4));
            textView.setMinWidth(scaler.toPixels(96));
        }

        @Override
        public View createView(Context context, TextAdSlot adSlot) {
            // Every dp value below is multiplied by this scale, so the layout keeps its
            // proportions in slots larger or smaller than 320 x 50 dp.
            Scaler scaler = adSlot.fitScale(320, 50);
            int margin = scaler.toPixels(2);
            int padding = scaler.toPixels(4);
            int space = scaler.toPixels(80);
            // Centres an 80 dp content band vertically. If toPixels(80) is 160 and the slot is 200
            // px high, each side gets 20 px; a 100 px slot gives -30, which the check below raises
            // to the 4 dp padding.
            int verticalPadding = (adSlot.height - space) / 2;
            if (verticalPadding <= padding) {
                verticalPadding = padding;
            }

            StyledTextView titleTextView = new StyledTextView(context);
            titleTextView.setMaxLines(1);
            titleTextView.setText(adSlot.title);
            titleTextView.setTextSize(scaler.scale * 13);
            titleTextView.setTextColor(adSlot.colors.textColor);
            titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the title spans the full width and is
            // as tall as its single line.
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            titleLayoutParams.bottomMargin = margin;

            // Only clickableTextView is added to the layout. textView is styled identically but
            // only handed to wrapClickable.
            StyledTextView clickableTextView = new StyledTextView(context);
            TextView textView = new TextView(context);
            styleText(clickableTextView, adSlot, scaler);
            styleText(textView, adSlot, scaler);

            // Zero height with weight 1 lets the button take all vertical space left after the
            // title, while its width wraps its text.
            LinearLayout.LayoutParams clickableLayoutParams = new LinearLayout.LayoutParams(-2, 0);
            clickableLayoutParams.weight = 1.0f;
            clickableLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            int gradientEnd = adSlot.colors.gradientEnd;
            int gradientStart = adSlot.colors.gradientStart;
            // a flat scheme gets a slightly darker end colour so the gradient stays visible
            if (gradientEnd == gradientStart) {
                // Multiplies each colour channel by 0.95 in place and keeps the alpha. For scheme
                // 0xffd8d8d8 the blue 0xd8 (216) becomes 205 (0xcd); the masked red and green
                // products work out the same way, so the result is 0xffcdcdcd.
                gradientEnd = ((int) ((gradientStart & 0xff) * 0.95)) & 0xff
                        | gradientStart & 0xff000000
                        | ((int) ((gradientStart & 0xff0000) * 0.95)) & 0xff0000
                        | ((int) ((gradientStart & 0xff00) * 0.95)) & 0xff00;
            }

            // Receives the original start colour and the possibly adjusted end colour; the
            // overrides below add the shaded region on top of the inherited paint.
            Drawable gradientDrawable = new RoundedDrawable(adSlot.colors.gradientStart, gradientEnd) {

                // Antialiased fill in the scheme's shadowColor, used only for paintPath.
                final Paint paintDarkness;
                Path paintPath;

                @Override
                public void draw(Canvas canvas) {
                    // drawPaint fills the whole canvas clip with the inherited paint. The shaded
                    // path is drawn second, so it lies on top.
                    canvas.drawPaint(paint);
                    canvas.drawPath(paintPath, paintDarkness);
                }

                @Override
                public void setBounds(int left, int top, int right, int bottom) {
                    // Rebuilds paintPath for the new bounds each time, so setBounds must have run
                    // before the first draw.
                    super.setBounds(left, top, right, bottom);
                    paintPath = new Path();
                    paintPath.moveTo(left, bottom);
                    // The oval reaches 30 scaled dp past both sides and 50 above the top, and its
                    // bottom sits at two thirds of the height. Starting at 180 degrees with a -180
                    // sweep traces its lower half, and arcTo first draws a line up from the
                    // bottom-left corner. With the two lines after it, the region under that curve
                    // is filled: at mid-width it covers the bottom third, and it rises toward both
                    // edges.
                    paintPath.arcTo(new RectF(left - scaler.toFloatPixels(30), top - scaler.toFloatPixels(50), right + scaler.toFloatPixels(30), (bottom - top) * 2 / 3 + top), 180, -180);
                    paintPath.lineTo(right, bottom);
                    paintPath.lineTo(left, bottom);
                }

                {
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG. The block runs when the anonymous drawable
                    // is constructed, after the RoundedDrawable constructor.
                    paintDarkness = new Paint(1);
                    paintDarkness.setColor(adSlot.colors.shadowColor);
                }
            };

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            BackgroundHelper.getInstance().setBackground(linearLayout, gradientDrawable);
            linearLayout.setPadding(padding, verticalPadding, padding, verticalPadding);
            linearLayout.addView(titleTextView, titleLayoutParams);
            linearLayout.addView(clickableTextView, clickableLayoutParams);
            // The returned view is the RelativeLayout that wrapClickable creates, not linearLayout
            // itself.
            return wrapClickable(linearLayout, clickableTextView, textView);
        }

    }

    /**
     * Text-ad style laid out horizontally for a 320 x 50 dp reference. The two-line serif title
     * takes two thirds of the width and the button one third, over a gradient with thick chevron
     * strokes near both sides.
     */
    public static final class BlurStyle implements StyleFactory {

        /**
         * padding is the inner text padding the caller chooses; the blur radius is added on top of
         * it so the text clears the inset shadow area.
         */
        public static void styleText(TextView textView, TextAdSlot adSlot, Scaler scaler, int padding) {
            float radius = scaler.toFloatPixels(0.5f);
            int blur = scaler.toPixels(4);
            int finalPadding = blur + padding;
            Drawable drawable = ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor, adSlot.colors.buttonColor, scaler.toPixels(1.4f), radius);
            // blurred translucent layer behind the button acts as its shadow
            PaintDrawable paintDrawable = new PaintDrawable();
            Paint paint = paintDrawable.getPaint();
            // OUTER blur paints only outside the shape's edge, so the translucent layer shows as a
            // halo around the bordered button rather than behind its face.
            paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER));
            // Integer.MIN_VALUE is 0x80000000 as ARGB: black at half alpha.
            paint.setColor(Integer.MIN_VALUE);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{paintDrawable, drawable});
            // Insets both layers by the blur radius on every side, leaving room inside the view
            // for the halo to spread.
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, blur);
            BackgroundHelper.getInstance().setBackground(textView, insetDrawable);
            styleButton(textView, adSlot);
            textView.setTextSize(scaler.scale * 13);
            // With blur 4 dp and padding 4 dp the text sits 8 scaled dp from each edge: 4 for the
            // inset and 4 for the face.
            textView.setPadding(finalPadding, finalPadding, finalPadding, finalPadding);
            textView.setMinHeight(scaler.toPixels(40));
        }

        @Override
        public View createView(Context context, TextAdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(320, 50);

            int middlePadding = scaler.toPixels(4);
            int arrowX = scaler.toPixels(10);
            // Uses the slot height, not the drawable bounds, so the chevron geometry is fixed when
            // the view is built.
            int middleY = adSlot.height / 2;
            int height = scaler.toPixels(16);
            // Length of each chevron arm along both axes. For a 100 px slot where toPixels(16) is
            // 32 and toPixels(10) is 20: ax = 64 + 50 = 114, giving the path (-94,-64) to (20,50)
            // to (-94,164). The arms run at 45 degrees and reach past the top and bottom edges.
            int ax = height * 2 + adSlot.height / 2;
            StyledTextView titleTextView = new StyledTextView(context);
            titleTextView.setMaxLines(2);
            titleTextView.setText(adSlot.title);
            titleTextView.setTextSize(scaler.scale * 13);
            titleTextView.setTextColor(adSlot.colors.textColor);
            titleTextView.setTypeface(Typeface.SERIF);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);

            // Zero width with weight 2 against the button's weight 1 splits the free width two to
            // one.
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(0, -1);
            titleLayoutParams.weight = 2;
            // Keeps the title clear of the left chevron, whose stroke is height wide and whose tip
            // lies arrowX in from the edge.
            titleLayoutParams.leftMargin = height + arrowX;
            titleLayoutParams.rightMargin = middlePadding;
            StyledTextView clickableTextView = new StyledTextView(context);
            TextView textView = new TextView(context);
            styleText(clickableTextView, adSlot, scaler, middlePadding);
            styleText(textView, adSlot, scaler, middlePadding);
            LinearLayout.LayoutParams clickableLayoutParams = new LinearLayout.LayoutParams(0, -2);
            clickableLayoutParams.weight = 1;
            // Mirrors the title's left margin so the button stays clear of the chevron near the
            // right edge.
            clickableLayoutParams.rightMargin = height + arrowX;
            clickableLayoutParams.gravity = Gravity.CENTER_VERTICAL;

            Drawable arrowDrawable = new Drawable() {

                private final Path path, path1;
                private final Paint paint;

                @Override
                public void draw(Canvas canvas) {
                    canvas.drawPath(path, paint);
                    canvas.drawPath(path1, paint);
                }

                @Override
                public int getOpacity() {
                    return 0;
                }

                @Override
                public void setAlpha(int alpha) {
                }

                @Override
                public void setColorFilter(ColorFilter colorFilter) {
                }

                // path is built once in the initializer, in slot pixels; only path1 depends on the
                // bounds and is rewritten in place on every change.
                @Override
                public void onBoundsChange(Rect bounds) {
                    super.onBoundsChange(bounds);
                    // the second chevron mirrors the first at the right edge
                    path.offset(bounds.width(), 0, path1);
                }

                {
                    // Stroke width equals the 16 scaled dp height value, and MITER keeps the
                    // chevron tip sharp.
                    paint = new Paint();
                    paint.setColor(adSlot.colors.borderColor);
                    paint.setStrokeWidth(height);
                    paint.setStrokeJoin(Paint.Join.MITER);
                    paint.setStyle(Paint.Style.STROKE);
                    path = new Path();
                    path1 = new Path();
                    path.moveTo(arrowX - ax, middleY - ax);
                    path.lineTo(arrowX, middleY);
                    path.lineTo(arrowX - ax, middleY + ax);
                }
            };
            Drawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{adSlot.colors.gradientStart, adSlot.colors.gradientEnd});
            // LayerDrawable draws in array order, so the chevrons are painted over the gradient.
            LayerDrawable drawable = new LayerDrawable(new Drawable[]{gradientDrawable, arrowDrawable});
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            BackgroundHelper.getInstance().setBackground(linearLayout, drawable);
            linearLayout.setPadding(0, middlePadding, 0, middlePadding);
            linearLayout.addView(titleTextView, titleLayoutParams);
            linearLayout.addView(clickableTextView, clickableLayoutParams);
            return wrapClickable(linearLayout, clickableTextView, textView);
        }
    }

    /**
     * Horizontal text-ad style in which the button's share of the width, the font and the button
     * border values are chosen per instance; see the styles array for the two configured variants.
     */
    public static final class WeightedStyle implements StyleFactory {

        /**
         * weight is the button's share of the free width; padding and size are in dp and feed the
         * button's border drawable, not the text padding.
         */
        public final float padding, size, weight;
        public final Typeface typeface;

        /**
         * Arguments arrive in the order typeface, weight, size, padding, which differs from the
         * field declaration order.
         */
        public WeightedStyle(Typeface t, float w, float s, float p) {
            typeface = t;
            weight = w;
            size = s;
            padding = p;
        }

        @Override
        public View createView(Context context, TextAdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(320, 50);
            int mediumPadding = scaler.toPixels(4);
            int padding = scaler.toPixels(8);
            StyledTextView TextView = new StyledTextView(context);
            TextView.setMaxLines(2);
            TextView.setText(adSlot.title);
            TextView.setTypeface(this.typeface);
            TextView.setTextSize(scaler.scale * 13);
            TextView.setTextColor(adSlot.colors.textColor);
            TextView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
            // The title takes the rest of the weight. With weight 1/3 the title gets two thirds of
            // the width left after margins.
            layoutParams.weight = 1.0f - weight;
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            StyledTextView TextView2 = new StyledTextView(context);
            TextView textView = new TextView(context);
            styleText(TextView2, adSlot, scaler, mediumPadding);
            styleText(textView, adSlot, scaler, mediumPadding);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1);
            // The button matches the parent height unless the slot is taller than 70 scaled dp;
            // then it is capped at 70, and CENTER_VERTICAL centres it.
            if (adSlot.height > scaler.toPixels(70)) {
                layoutParams2.height = scaler.toPixels(70);
            }
            layoutParams2.weight = weight;
            layoutParams2.rightMargin = mediumPadding;
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{adSlot.colors.gradientStart, adSlot.colors.gradientEnd});
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            BackgroundHelper.getInstance().setBackground(linearLayout, gradientDrawable);
            linearLayout.addView(TextView, layoutParams);
            linearLayout.addView(TextView2, layoutParams2);
            linearLayout.setPadding(0, mediumPadding, 0, mediumPadding);
            return wrapClickable(linearLayout, TextView2, textView);
        }

        /**
         * Inside this method padding is the parameter (inner text padding), while this.padding and
         * this.size are the instance values, scaled to int and float pixels for the fourth and
         * fifth border arguments.
         */
        public void styleText(TextView TextView, TextAdSlot adSlot, Scaler scaler, int padding) {
            BackgroundHelper.getInstance().setBackground(TextView, ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor,
                    adSlot.colors.buttonColor, scaler.toPixels(this.padding), scaler.toFloatPixels(this.size)));
            styleButton(TextView, adSlot);
            TextView.setTextSize(scaler.scale * 13);
            TextView.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Tall text-ad style for a 100 x 200 dp reference. It stacks a large centred title above a
     * full-width button and layers an ArrowDrawable over the gradient background.
     */
    public static final class CtaStyle implements StyleFactory {

        /**
         * Horizontal padding is 4 scaled dp and vertical padding 8, and the border's last argument
         * is 0.
         */
        public static void styleText(TextView textView, TextAdSlot adSlot, Scaler scaler) {
            BackgroundHelper.getInstance().setBackground(textView, ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor, adSlot.colors.buttonColor, scaler.toPixels(2), 0));
            styleButton(textView, adSlot);
            textView.setTextSize(scaler.scale * 13);
            int margin = scaler.toPixels(4);
            int padding = scaler.toPixels(8);
            textView.setPadding(margin, padding, margin, padding);
        }

        @Override
        public View createView(Context context, TextAdSlot adSlot) {
            // The reference size is portrait, so a tall slot keeps the text large while a wide
            // short slot shrinks it.
            Scaler scaler = adSlot.fitScale(100, 200);
            int padding = scaler.toPixels(4);
            StyledTextView TextView = new StyledTextView(context);
            TextView.setText(adSlot.title);
            // Slots wider than 90 dp get one line fewer, since the wider text already fits more
            // per line.
            TextView.setMaxLines(adSlot.width > DensityUtil.dpToPx(90) ? 4 : 5);
            TextView.setTypeface(Typeface.SANS_SERIF);
            TextView.setTextSize(scaler.scale * 16);
            TextView.setTextColor(adSlot.colors.textColor);
            TextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            layoutParams.bottomMargin = scaler.toPixels(20);
            StyledTextView TextView2 = new StyledTextView(context);
            TextView textView = new TextView(context);
            styleText(TextView2, adSlot, scaler);
            styleText(textView, adSlot, scaler);
            // Must follow styleText, because styleButton inside it sets two lines; only this
            // unattached twin is raised to three.
            textView.setMaxLines(3);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.leftMargin = padding;
            layoutParams2.rightMargin = padding;
            Drawable arrowDrawable = new ArrowDrawable(
                    adSlot.colors,
                    scaler.toPixels(40),
                    scaler.toPixels(40),
                    adSlot.width / 2,
                    -scaler.toPixels(7),
                    adSlot.width,
                    scaler.toPixels(33));
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{adSlot.colors.gradientStart, adSlot.colors.gradientEnd});
            LinearLayout linearLayout = new LinearLayout(context);
            // Arrow layer over the gradient, in draw order.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, arrowDrawable});
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            BackgroundHelper.getInstance().setBackground(linearLayout, layerDrawable);
            linearLayout.addView(TextView, layoutParams);
            linearLayout.addView(TextView2, layoutParams2);

            return wrapClickable(linearLayout, TextView2, textView);
        }
    }

    /**
     * Plain mutable holder of ARGB colours. backgroundColor is used as the button and icon
     * foreground colour, and shadowColor is used only by ArcStyle's shaded region.
     */
    public static final class ColorScheme {
        public int gradientStart, gradientEnd, textColor, borderColor, accentColor, buttonColor, backgroundColor, shadowColor;

        /**
         * shadowColor is not assigned here, so it stays 0 (fully transparent); the two banners
         * that use this constructor never read it.
         */
        public ColorScheme() {
            gradientStart = 0xff232323;
            gradientEnd = 0xff333333;
            textColor = 0xffffffff;
            borderColor = 0xff2066df;
            accentColor = 0xff2066df;
            buttonColor = 0xff2670e8;
            backgroundColor = 0xffffffff;
        }

        public ColorScheme(int gradientStart, int gradientEnd, int textColor, int borderColor, int accentColor, int buttonColor, int backgroundColor, int shadowColor) {
            this.gradientStart = gradientStart;
            this.gradientEnd = gradientEnd;
            this.textColor = textColor;
            this.borderColor = borderColor;
            this.accentColor = accentColor;
            this.buttonColor = buttonColor;
            this.backgroundColor = backgroundColor;
            this.shadowColor = shadowColor;
        }
    }

    /**
     * Base for both slot kinds. width and height are in pixels, which is why callers compare them
     * against DensityUtil.dpToPx results.
     */
    public abstract static class SizedAdSlot {

        public final int width, height;
        public final ColorScheme colors;

        public SizedAdSlot(int width, int height, ColorScheme colors) {
            this.width = width;
            this.height = height;
            this.colors = colors;
        }

        // scale that fits an i x j dp reference layout into this slot; falls back to 1 when it collapses to 0
        public final Scaler fitScale(int i, int j) {
            // Dividing int pixels by a float gives a float ratio. With density 2, a 960 x 100 px
            // slot against 320 x 50 dp gives min(1.5, 1.0) = 1, so height limits the scale.
            float scale = Math.min(width / (i * DensityUtil.density), height / (j * DensityUtil.density));
            if (scale == 0) {
                scale = 1;
            }
            return new Scaler(scale);
        }
    }

    /**
     * scale is a public mutable field, so a change made by one holder affects every later
     * conversion through this instance.
     */
    public final static class Scaler {
        public float scale;

        public Scaler(float scale) {
            this.scale = scale;
        }

        /**
         * Unrounded pixels for float-taking APIs such as corner radii and path coordinates.
         */
        public float toFloatPixels(float value) {
            return value * scale * DensityUtil.density;
        }

        /**
         * Scales the dp value first and then converts it through DensityUtil.dpToPx, so the
         * rounding there applies once, to the scaled value.
         */
        public int toPixels(float value) {
            return DensityUtil.dpToPx(value * scale);
        }
    }

    /**
     * Slot for the banner layouts: the content to show plus slotName, which ImageAdLayout passes
     * to the image loader.
     */
    public final static class AdSlot extends SizedAdSlot {

        public final AdContent content;
        public final String slotName;

        public AdSlot(AdContent content, String slotName, ColorScheme colorScheme, int width, int height) {
            super(width, height, colorScheme);
            this.content = content;
            this.slotName = slotName;
        }
    }

    /**
     * cta is passed to ImageLoader.displayImage as the image to show; it is not rendered as text.
     */
    public final static class AdContent {

        public final String title, body, cta;
        public final View.OnClickListener clickListener;

        public AdContent(String title, String body, String cta, View.OnClickListener clickListener) {
            this.title = title;
            this.body = body;
            this.cta = cta;
            this.clickListener = clickListener;
        }
    }

    /**
     * Slot for the text-ad styles: title fills the heading, body becomes the button text via
     * styleButton, and clickListener goes on the button.
     */
    public final static class TextAdSlot extends SizedAdSlot {

        public final String title, body;
        public final View.OnClickListener clickListener;

        public TextAdSlot(String title, String body, ColorScheme colorScheme, int width, int height
                , View.OnClickListener clickListener) {
            super(width, height, colorScheme);
            this.title = title;
            this.body = body;
            this.clickListener = clickListener;
        }
    }

    /**
     * Fourteen ready palettes in constructor order. Those with equal gradient start and end
     * colours trigger ArcStyle's automatic darkening, and the fourth has a buttonColor of 0.
     */
    public final static ColorScheme[] colorSchemes = {
            new ColorScheme(0xff444444, 0xff111111, 0xffeeeeee,
                    0xff45bbd3, 0xff3da6ba, 0xffffffff, 0xffffffff, 0xff58a802),

            new ColorScheme(0xffffffff, 0xffeeeeee, 0xff333333,
                    0xff45bbd3, 0xff3da6ba, 0xffffffff, 0xffffffff, 0xff58a802),

            new ColorScheme(0xffd8d8d8, 0xffd8d8d8, 0xff333333,
                    0xff58a802, 0xff58a802, 0xffffffff, 0xffffffff, 0xff58a802),

            new ColorScheme(0xff363636, 0xff363636, 0xffffffff,
                    0xff0096d5, 0xff0096d5, 0, 0xffffffff, 0xffff6e03),

            new ColorScheme(0xff0096d5, 0xff0096d5, 0xffffffff,
                    0xffd55500, 0xffd55500, 0xffffffff, 0xffffffff, 0xff58a802),

            new ColorScheme(0xffffffff, 0xffffffff, 0xff000000,
                    0xff58a802, 0xff58a802, 0xffffffff, 0xffffffff, 0xffff6e03),

            new ColorScheme(0xffff7a00, 0xffdf6c02, 0xffffffff,
                    0xffe1004c, 0xffe1004c, 0xffffffff, 0xffffffff, 0xffffca00),

            new ColorScheme(0xffa66f00, 0xffbf8f30, 0xffffffff,
                    0xffffaa00, 0xffffaa00, 0xffffffff, 0xffffffff, 0xffffd073),

            new ColorScheme(0xffa60c00, 0xffbf3a30, 0xffffffff,
                    0xffff1300, 0xffff1300, 0xffffffff, 0xffffffff, 0xffc15a52),

            new ColorScheme(0xff007f16, 0xff259238, 0xffffffff,
                    0xff0d6e1e, 0xff0d6e1e, 0xffffffff, 0xffffffff, 0xff38e156),

            new ColorScheme(0xff1744a2, 0xff2c4478, 0xffffffff,
                    0xff072667, 0xff072667, 0xffffffff, 0xffffffff, 0xff6687cd),

            new ColorScheme(0xff430567, 0xff5a2878, 0xffffffff,
                    0xff6c10a2, 0xff6c10a2, 0xffffffff, 0xffffffff, 0xffa460cd),

            new ColorScheme(0xffe5e5e5, 0xffc8c7c7, 0xff424142,
                    0xffffffff, 0xffffffff, 0xffffffff, 0xff424142, 0xffcecece),

            new ColorScheme(0xffffffff, 0xffffffff, 0xff424142,
                    0xfff2efe5, 0xfff2efe5, 0xffb9aa99, 0xff424142, 0xffe6e2d4)
    };

    public static final int[] fallbackIndices = {3};

    /**
     * Tall banner for a 100 x 200 dp reference: an image from content.cta, a title that takes
     * leftover height, and a bordered arrow button in a 60 dp panel at the bottom. fullWidth is
     * true.
     */
    public final static class DefaultBannerStyle extends LayoutFactory {

        public DefaultBannerStyle() {
            super(true);
        }

        @Override
        public View createView(Context context, AdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(100, 200);
            int padding = scaler.toPixels(4);
            int pixels2 = scaler.toPixels(8);
            ImageView imageView = new ImageView(context);
            ImageLoader.getInstance().displayImage(imageView, adSlot.content.cta);
            // Image side is the smallest of a third of the height, half the width and 50 dp. For a
            // 600 x 300 px slot where dpToPx(50) is 100, that is min(200, 150, 100) = 100.
            int i = Math.min(adSlot.height / 3, Math.min(adSlot.width / 2, DensityUtil.dpToPx(50)));
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(i, i);
            imageLayoutParams.bottomMargin = scaler.toPixels(16);
            imageLayoutParams.leftMargin = padding;
            imageLayoutParams.rightMargin = padding;
            imageLayoutParams.topMargin = padding;
            StyledTextView titleTextView = new StyledTextView(context);
            titleTextView.setText(adSlot.content.title);
            titleTextView.setMaxLines(adSlot.width > DensityUtil.dpToPx(90) ? 4 : 5);
            titleTextView.setTypeface(Typeface.SANS_SERIF);
            titleTextView.setTextSize(scaler.scale * 16);
            titleTextView.setTextColor(adSlot.colors.textColor);
            titleTextView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleTextLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            titleTextLayoutParams.leftMargin = padding;
            titleTextLayoutParams.rightMargin = padding;
            titleTextLayoutParams.bottomMargin = pixels2;
            titleTextLayoutParams.weight = 1.0f;
            // Border in the accent colour with a two-thirds darker fill from darkenColor; the last
            // argument is 0.
            Drawable drawable = ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor,
                    darkenColor(adSlot.colors.accentColor), scaler.toPixels(1), 0.0f);
            int pixels3 = scaler.toPixels(8);
            ImageView arrowImageView = new ImageView(context);
            arrowImageView.setImageDrawable(createArrowDrawable(adSlot.colors.backgroundColor, scaler));
            arrowImageView.setPadding(pixels3, pixels3, pixels3, pixels3);
            BackgroundHelper.getInstance().setBackground(arrowImageView, drawable);
            arrowImageView.setOnClickListener(adSlot.content.clickListener);
            // The button fills the panel except for the margins set below, so its visible height
            // is the 60 dp panel minus the top and bottom margins.
            FrameLayout.LayoutParams arrowTextLayoutParams = new FrameLayout.LayoutParams(-1, -1);
            arrowTextLayoutParams.gravity = Gravity.BOTTOM;
            arrowTextLayoutParams.setMargins(padding, pixels2, padding, padding);
            FrameLayout pricePanel = new FrameLayout(context);
            pricePanel.addView(arrowImageView, arrowTextLayoutParams);
            int priceHeight = scaler.toPixels(60);
            LinearLayout.LayoutParams priceLayoutParams = new LinearLayout.LayoutParams(-1, priceHeight);
            priceLayoutParams.gravity = Gravity.BOTTOM;
            Drawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{adSlot.colors.gradientStart, adSlot.colors.gradientEnd});
            LinearLayout mediaPanel = new LinearLayout(context);
            mediaPanel.setOrientation(LinearLayout.VERTICAL);
            mediaPanel.setGravity(Gravity.CENTER);
            BackgroundHelper.getInstance().setBackground(mediaPanel, gradientDrawable);
            mediaPanel.addView(imageView, imageLayoutParams);
            mediaPanel.addView(titleTextView, titleTextLayoutParams);
            mediaPanel.addView(pricePanel, priceLayoutParams);
            // Reads back the params that addView just attached to the button, so these margins are
            // the ones set above. Before addView, getLayoutParams would not yet hold them.
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)
                    arrowImageView.getLayoutParams();
            int leftMargin = layoutParams2.leftMargin;
            int rightMargin = layoutParams2.rightMargin;
            int topMargin = layoutParams2.topMargin;
            int bottomMargin = layoutParams2.bottomMargin;
            ClickHelper clickHelper = new ClickHelper(null);

            // Clicks on the panel go to ToggleClickListener with the button and its margins, while
            // clicks on the button itself go to the content's listener.
            mediaPanel.setOnClickListener(new ToggleClickListener(arrowImageView, clickHelper, leftMargin, topMargin, rightMargin, bottomMargin));
            return mediaPanel;
        }
    }

    /**
     * Banner with fixed green icon and dark background gradients. It ignores the slot's colours
     * and builds a default ColorScheme for text and icon colour.
     */
    public final static class GradientBannerLayout extends LayoutFactory {

        @Override
        public View createView(Context context, AdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(320, 50);
            ColorScheme colorScheme = new ColorScheme();
            int iconHeight = scaler.toPixels(50);
            int iconPadding = scaler.toPixels(12);
            ShapeDrawable arrowDrawable = createArrowDrawable(colorScheme.backgroundColor, scaler);
            ShapeDrawable iconShape = new ShapeDrawable(new RectShape());
            iconShape.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int i, int j) {
                    float h = j;
                    return new LinearGradient(0, 0, 0, h,
                            new int[]{0xff598e10, 0xff9ec268, 0xff80af3f, 0xff80af3f, 0xff598e10},
                            new float[]{0, .02f, 0.04f, 0.8f, 1},
                            Shader.TileMode.CLAMP);
                }
            });
            Drawable iconBgDrawable = ShapeFactory.wrapDrawable(iconShape);
            ShapeDrawable backgroundDrawable = new ShapeDrawable(new RectShape());
            backgroundDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int i, int j) {
                    float h = j;
                    return new LinearGradient(0, 0, 0, h,
                            new int[]{0xff242424, 0xff676868, 0xff3d3e3e, 0xff3d3e3e, 0xff242424},
                            new float[]{0, .02f, 0.04f, 0.8f, 1},
                            Shader.TileMode.CLAMP);
                }
            });
            // No arrow margins, full-size labels and bold title; the image square is 50 scaled dp
            // with 12 dp inner padding.
            return buildBannerLayout(context, adSlot, scaler,
                    colorScheme,
                    arrowDrawable, iconBgDrawable,
                    iconHeight, iconPadding, 0,
                    false, true, backgroundDrawable);
        }
    }

    /**
     * Banner that takes every colour from the slot: an accent border around the icon and the
     * scheme's gradient as background. fullWidth is true.
     */
    public final static class SimpleBannerLayout extends LayoutFactory {

        public SimpleBannerLayout() {
            super(true);
        }

        @Override
        public View createView(Context context, AdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(320, 50);
            int iconHeight = scaler.toPixels(60);
            int iconPadding = scaler.toPixels(12);
            return buildBannerLayout(context, adSlot, scaler,
                    adSlot.colors,
                    createArrowDrawable(adSlot.colors.backgroundColor, scaler),
                    ShapeFactory.createBorderDrawable(adSlot.colors.borderColor, adSlot.colors.accentColor,
                            darkenColor(adSlot.colors.accentColor), scaler.toPixels(1), 0),
                    iconHeight, iconPadding, 0,
                    false, false, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{adSlot.colors.gradientStart, adSlot.colors.gradientEnd}));
        }
    }

    /**
     * Banner with a solid down-arrow icon, smaller two-line labels and 4 dp margins around the
     * icon, using default colours rather than the slot's.
     */
    public final static class ArrowBannerLayout extends LayoutFactory {

        @Override
        public View createView(Context context, AdSlot adSlot) {
            Scaler scaler = adSlot.fitScale(320, 50);
            ColorScheme colorScheme = new ColorScheme();
            int height = scaler.toPixels(50);
            int smallPadding = scaler.toPixels(4);
            int arrowPadding = scaler.toPixels(4);
            int color = colorScheme.backgroundColor;
            // Coordinates are in a 38 x 38 unit box: a shaft from x 14 to 23 down to y 19, then a
            // head widening to 9 and 29 with its tip at (19, 30).
            Path path = new Path();
            path.moveTo(14, 7);
            path.lineTo(23, 7);
            path.lineTo(23, 19);
            path.lineTo(29, 19);
            path.lineTo(19, 30);
            path.lineTo(9, 19);
            path.lineTo(14, 19);
            path.close();
            // PathShape scales the 38-unit box to whatever bounds the drawable gets; the 48 dp
            // intrinsic size applies only when nothing else sizes it.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 38, 38));
            shapeDrawable.setIntrinsicHeight(scaler.toPixels(48));
            shapeDrawable.setIntrinsicWidth(scaler.toPixels(48));
            shapeDrawable.getPaint().setColor(color);
            // arrowPadding becomes arrowMargins, so the icon shrinks by 4 dp on each side and its
            // container wraps its height.
            return buildBannerLayout(context, adSlot, scaler,
                    colorScheme,
                    shapeDrawable, ShapeFactory.createBorderDrawable(colorScheme.borderColor, colorScheme.accentColor,
                            darkenColor(colorScheme.accentColor), scaler.toPixels(1), 0),
                    height, smallPadding, arrowPadding,
                    true, true, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorScheme.gradientStart, colorScheme.gradientEnd}));
        }
    }

    /**
     * Plain image ad loaded by slot name, with no scaling, text or background.
     */
    public final static class ImageAdLayout extends LayoutFactory {

        @Override
        public View createView(Context context, AdSlot adSlot) {
            ImageView imageView = new ImageView(context);
            ImageLoader imageLoader = ImageLoader.getInstance();
            String slotName = adSlot.slotName;
            // The listener is attached only when the loader calls back, so the image ignores taps
            // until then.
            ImageLoadCallback callback = new ImageLoadCallback() {
                @Override
                public void accept(Object object) {
                    imageView.setOnClickListener(adSlot.content.clickListener);
                }
            };
            // Locks on the shared loader instance, so two calls that both lock on it cannot
            // overlap.
            synchronized (imageLoader) {
                imageLoader.loadImage(imageView, slotName, true, callback);
            }
            return imageView;
        }
    }

    /**
     * Two WeightedStyle variants (button share 1/3 and 0.3), then BlurStyle and ArcStyle. Indices
     * into this array select the style.
     */
    public final static StyleFactory[] styles = {
            new WeightedStyle(Typeface.DEFAULT, 1 / 3f, 1, 1),
            new WeightedStyle(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
            new BlurStyle(),
            new ArcStyle()
    };
    public final static StyleFactory ctaStyle = new CtaStyle();
    public final static LayoutFactory defaultFactory = new DefaultBannerStyle();

    // scales each RGB channel to two thirds, result is fully opaque
    public static int darkenColor(int color) {
        // No product can overflow: the largest masked red, 0xff0000 times 2, still fits in an int.
        // 0xff2066df gives red 32 to 21, green 102 to 68 and blue 223 to 148, so 0xff154494.
        return ((color & 0xff0000) * 2 / 3) & 0xff0000
                | 0xff000000
                | ((color & 0x00ff00) * 2 / 3) & 0x00ff00
                | ((color & 0x0000ff) * 2 / 3) & 0x0000ff;
    }

    /**
     * Shared banner skeleton. A RelativeLayout holds a left row (image plus title and body) and a
     * right-aligned icon container. The row's right margin reserves iconHeight pixels for that
     * container. shrinkLabel switches to smaller labels with two body lines, and bold makes the
     * title bold.
     */
    public static View buildBannerLayout(Context context, AdSlot adSlot, Scaler scaler, ColorScheme colorScheme,
                                         Drawable arrowDrawable, Drawable iconBgDrawable,
                                         int iconHeight, int iconPadding, int arrowMargins, boolean shrinkLabel, boolean bold,
                                         Drawable backgroundDrawable) {
        int smallPadding = scaler.toPixels(4);
        int mediumPadding = scaler.toPixels(8);
        // height is the fixed 50 scaled dp base for the icon's height; the callers' iconHeight
        // value sets its width and the reserved space instead.
        int height = scaler.toPixels(50);
        int width = scaler.toPixels(42);

        ImageView imageView = new ImageView(context);
        ImageLoader.getInstance().displayImage(imageView, adSlot.content.cta);
        // The image square is always 42 scaled dp, whatever iconHeight is.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = mediumPadding;

        StyledTextView titleTextView = new StyledTextView(context);
        titleTextView.setMaxLines(1);
        if (bold) {
            titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
        }
        titleTextView.setText(adSlot.content.title);
        // Title 13 or 16 and body 10 or 13 scaled sp; each shrunk size is 3 sp under the full one.
        titleTextView.setTextSize(scaler.scale * (shrinkLabel ? 13 : 16));
        titleTextView.setTextColor(colorScheme.textColor);

        StyledTextView bodyTextView = new StyledTextView(context);
        bodyTextView.setMaxLines(shrinkLabel ? 2 : 1);
        bodyTextView.setText(adSlot.content.body);
        bodyTextView.setTextSize(scaler.scale * (shrinkLabel ? 10 : 13));
        bodyTextView.setTextColor(colorScheme.textColor);

        LinearLayout verticalLinearLayout = new LinearLayout(context);
        verticalLinearLayout.setOrientation(LinearLayout.VERTICAL);
        verticalLinearLayout.addView(titleTextView);
        verticalLinearLayout.addView(bodyTextView);

        LinearLayout.LayoutParams verticalLinearLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        verticalLinearLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout horizontalLinearLayout = new LinearLayout(context);
        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLinearLayout.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        horizontalLinearLayout.addView(imageView, layoutParams);
        horizontalLinearLayout.addView(verticalLinearLayout, verticalLinearLayoutParams);

        RelativeLayout.LayoutParams horizontalLinearLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Reserves the right-hand strip so the left row's text cannot run under the icon
        // container.
        horizontalLinearLayoutParams.rightMargin = iconHeight;

        // Twice the margin, subtracted from both icon dimensions. With iconHeight 50 dp and
        // margins 4 dp, the icon is 42 dp wide; adding both 4 dp margins brings the container back
        // to the reserved 50 dp while the label is hidden.
        int iconWidth = arrowMargins * 2;
        // Reads the device locale's language so LocalStrings can return the label in that
        // language.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        TextView arrowTextView = new TextView(context);
        arrowTextView.setText(LocalStrings.getString(23, language));
        arrowTextView.setTextSize(scaler.scale * 16);
        arrowTextView.setTextColor(colorScheme.backgroundColor);
        arrowTextView.setMaxLines(1);
        // Starts hidden, so the container initially holds only the icon. The click listener set on
        // the left row receives this view.
        arrowTextView.setVisibility(View.GONE);
        arrowTextView.setPadding(scaler.toPixels(16), 0, scaler.toPixels(8), 0);

        ImageView arrowImageView = new ImageView(context);
        arrowImageView.setImageDrawable(arrowDrawable);
        arrowImageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // These LinearLayout params are the ones that apply, because the view is then added to the
        // horizontal ll.
        arrowImageView.setLayoutParams(new LinearLayout.LayoutParams(iconHeight - iconWidth, height - iconWidth));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.addView(arrowTextView);
        ll.addView(arrowImageView);

        ClickHelper clickHelper = new ClickHelper(ll);
        horizontalLinearLayout.setOnClickListener(new VisibilityToggleListener(arrowTextView, clickHelper));

        // A tap on the icon container, or on the label once shown, goes straight to the content's
        // click listener.
        ll.setOnClickListener(adSlot.content.clickListener);
        BackgroundHelper.getInstance().setBackground(ll, iconBgDrawable);

        // With margins, the container wraps its height and is centred vertically; without them, it
        // fills the banner height.
        RelativeLayout.LayoutParams llLayoutParams = new RelativeLayout.LayoutParams(-2, arrowMargins > 0 ? -2 : -1);
        llLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        llLayoutParams.leftMargin = arrowMargins;
        llLayoutParams.rightMargin = arrowMargins;

        RelativeLayout relativeLayout = new RelativeLayout(context);
        BackgroundHelper.getInstance().setBackground(relativeLayout, backgroundDrawable);
        relativeLayout.addView(horizontalLinearLayout, horizontalLinearLayoutParams);
        relativeLayout.addView(ll, llLayoutParams);
        return relativeLayout;
    }

    /**
     * Puts the built layout full-size inside a RelativeLayout and routes its clicks to a
     * BubbleClickListener. The listener gets the unattached twin, the visible button and the
     * wrapper, which is also the view the ClickHelper is given.
     */
    public static RelativeLayout wrapClickable(LinearLayout linearLayout, TextView actionTextView, TextView textView) {
        RelativeLayout relativeLayout = new RelativeLayout(linearLayout.getContext());
        relativeLayout.addView(linearLayout, new RelativeLayout.LayoutParams(-1, -1));
        ClickHelper clickHelper = new ClickHelper(relativeLayout);
        linearLayout.setOnClickListener(new BubbleClickListener(textView, actionTextView, relativeLayout, clickHelper));
        return relativeLayout;
    }

    /**
     * Makes a TextView look and act like the ad's button: two centred lines of the slot's body
     * text, in bold and in backgroundColor. Callers apply size and padding afterwards.
     */
    public static void styleButton(TextView textView, TextAdSlot adSlot) {
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(adSlot.colors.backgroundColor);
        textView.setText(adSlot.body);
        // Style 1 is Typeface.BOLD.
        textView.setTypeface(Typeface.defaultFromStyle(1));
        textView.setOnClickListener(adSlot.clickListener);
    }

    /**
     * Builds a solid icon in an 88 x 88 unit box, drawn in the given colour. It is 44 dp square,
     * scaled when a Scaler is passed and plain dp when scaler is null.
     */
    public static ShapeDrawable createArrowDrawable(int backgroundColor, Scaler scaler) {
        Path path = new Path();
        RectF rect = new RectF();
        path.moveTo(0, 24);
        rect.set(22, 2, 44 + 22, 2 + 44);
        // The first contour: a line from (0,24) to (22,24), then the top half of a circle centred
        // at (44,24) with radius 22.
        path.arcTo(rect, 180, 180);
        // Second contour: the right edge from (88,24) down to (88,83), both lower corners rounded
        // with radius 5, then up the left side; close returns along y 24.
        path.moveTo(88, 24);
        rect.set(78, 78, 88, 88);
        path.arcTo(rect, 0, 90);
        rect.set(0, 78, 10, 88);
        path.arcTo(rect, 90, 90);
        path.lineTo(0, 24);
        path.close();

        rect.set(30, 10, 58, 38);
        // After close the current point is back at (88,24), so arcTo first draws a line to
        // (58,24). It then traces the upper half of a radius-14 circle centred at (44,24),
        // counter-clockwise.
        path.arcTo(rect, 0, -180);
        path.close();

        // Triangle pointing right. It winds opposite to the rectangle contour, so under Path's
        // default winding fill it is cut out of the rectangle.
        path.moveTo(32, 40);
        path.lineTo(32, 73);
        path.lineTo(61, 56.5f);
        path.close();
        ShapeDrawable shapeDrawable = new ShapeDrawable(new PathShape(path, 88, 88));
        // The intrinsic size is only the default; ImageView padding and layout params set the
        // final size.
        shapeDrawable.setIntrinsicHeight(scaler == null ? DensityUtil.dpToPx(44) : scaler.toPixels(44));
        shapeDrawable.setIntrinsicWidth(scaler == null ? DensityUtil.dpToPx(44) : scaler.toPixels(44));
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(backgroundColor);
        return shapeDrawable;
    }

    /**
     * Base for the banner builders. fullWidth is false unless a subclass passes true;
     * DefaultBannerStyle and SimpleBannerLayout are the two that do.
     */
    public static abstract class LayoutFactory {
        public final boolean fullWidth;

        public LayoutFactory() {
            this(false);
        }

        public LayoutFactory(boolean fullWidth) {
            this.fullWidth = fullWidth;
        }

        public abstract View createView(Context context, AdSlot adSlot);
    }

    /**
     * Contract for the text-ad styles: build the complete, click-wired view for one TextAdSlot.
     */
    public interface StyleFactory {
        View createView(Context context, TextAdSlot adSlot);
    }
}
