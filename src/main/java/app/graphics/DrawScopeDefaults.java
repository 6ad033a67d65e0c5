/*
 * Wraps DrawScope calls so callers pass only the arguments they set plus a bit mask for the rest.
 * Each mask-taking helper tests its own bit positions, which differ from method to method, and
 * forwards everything to one DrawScope method in a single call. Several defaults come from the
 * scope itself: size from getSize() minus topLeft via calculateOffset, radius from getSize(), and
 * center from getCenter(). When a blend-mode bit is set, the value 3 is passed.
 */
package app.graphics;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.unit.IntSizeKt;

/**
 * Static helpers that fill in default arguments for {@link DrawScope} calls. Each set bit in
 * {@code mask} selects the default value for the matching argument.
 */
public final class DrawScopeDefaults {

    public static final int BASE_VALUE;

    static {
        // BASE_VALUE is a blank final assigned here, so it is not a compile-time constant and
        // readers see it only after this block runs.
        BASE_VALUE = 0;
        // Reading this field initializes DrawScope.
        int defaultValue = DrawScope.DEFAULT_VALUE;
    }

    /**
     * Bit 0x10 replaces topLeft before bit 0x20 derives the size, so with both set (mask 0x30) the
     * size is getSize() minus t1.c_2.c rather than minus the caller's topLeft. The ColorFilter is
     * always null.
     */
    public static void drawArcDefault(DrawScope drawScope, Brush brush, float startAngle, float sweepAngle, long topLeft, long size, StrokeStyle style, int mask) {
        if ((mask & 0x10) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawArc(brush, startAngle, sweepAngle, topLeft, (mask & 0x20) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 0x40) != 0 ? 1.0F : 0.0F,
                (mask & 0x80) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x200) != 0 ? 3 : 0);
    }

    /**
     * Uses the same bit layout as drawArcDefault, but a cleared 0x40 keeps the caller's alpha, and
     * useCenter is passed through unchanged.
     */
    public static void drawColorArcDefault(DrawScope drawScope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, StrokeStyle style, int mask) {
        if ((mask & 0x10) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawColorArc(color, startAngle, sweepAngle, useCenter, topLeft, (mask & 0x20) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 0x40) != 0 ? 1.0F : alpha,
                (mask & 0x80) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x200) != 0 ? 3 : 0);
    }

    /**
     * When bit 2 is set, the radius is half of t1.f_2.c applied to the scope's size. Bit 4
     * substitutes getCenter(), bit 0x10 FillStyle.INSTANCE and bit 0x40 blend mode 3.
     */
    public static void drawCircleDefault(DrawScope drawScope, long color, float radius, long center, StrokeStyle style, int mask) {
        drawScope.drawCircle(color, (mask & 2) != 0 ? t1.f_2.c(drawScope.getSize()) / 2.0F : radius, (mask & 4) != 0 ? drawScope.getCenter() : center, (mask & 8) != 0 ? 1.0F : 0.0F,
                (mask & 0x10) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x40) != 0 ? 3 : 0);
    }

    /**
     * srcSize is rebuilt from image.d() and the image height before the call. Bit 0x10, which
     * copies srcSize into the destination size, therefore picks up that rebuilt value; with mask
     * 0x14 the destination size equals IntSize(image.d(), height). Bit 8 gives e3.h_2.c as the
     * destination offset, otherwise 0L.
     */
    public static void drawImageRectDefault(DrawScope drawScope, ImageBitmap image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        long offset = (mask & 2) != 0 ? e3.h_2.c : srcOffset;
        if ((mask & 4) != 0) {
            srcSize = IntSizeKt.IntSize(image.d(), image.getHeight());
        }
        drawScope.drawImageRect(image, offset, srcSize, (mask & 8) != 0 ? e3.h_2.c : 0L, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
                (mask & 0x40) != 0 ? FillStyle.INSTANCE : null, (mask & 0x80) != 0 ? null : colorFilter, (mask & 0x100) != 0 ? 3 : 0,
                (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    /**
     * Takes no mask: it always draws at t1.c_2.c with alpha 1, FillStyle.INSTANCE and blend mode
     * 3, keeping only the given ColorFilter.
     */
    public static void drawImageDefault(DrawScope drawScope, ImageBitmap image, ColorFilter colorFilter) {
        drawScope.drawImage(image, t1.c_2.c, 1.0F, FillStyle.INSTANCE, colorFilter, 3);
    }

    /**
     * Bits 4, 8 and 0x20 select alpha 1, FillStyle.INSTANCE and blend mode 3; the ColorFilter
     * argument is always null.
     */
    public static void drawPathDefault(DrawScope drawScope, Path path, Brush brush, float alpha, StrokeStyle style, int mask) {
        drawScope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x20) != 0 ? 3 : 0);
    }

    /**
     * Mirrors drawPathDefault bit for bit, but takes a long color instead of a Brush.
     */
    public static void drawColorPathDefault(DrawScope drawScope, Path path, long color, float alpha, StrokeStyle style, int mask) {
        drawScope.drawColorPath(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x20) != 0 ? 3 : 0);
    }

    /**
     * Here a cleared 0x40 forwards the caller's blendMode, and style is the uc.b_2 base type, so
     * any subclass such as FillStyle can be passed directly.
     */
    public static void drawRectDefault(DrawScope drawScope, Brush brush, long topLeft, long size, float alpha, uc.b_2 style, int blendMode, int mask) {
        if ((mask & 2) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawRect(brush, topLeft, (mask & 4) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style, null,
                (mask & 0x40) != 0 ? 3 : blendMode);
    }

    /**
     * Style never comes from the caller: bit 0x10 gives FillStyle.INSTANCE and otherwise null is
     * passed, while bit 0x20 drops the given ColorFilter.
     */
    public static void drawColorRectDefault(DrawScope drawScope, long color, long topLeft, long size, float alpha, ColorFilter colorFilter, int mask) {
        if ((mask & 2) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawColorRect(color, topLeft, (mask & 4) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.INSTANCE : null,
                (mask & 0x20) != 0 ? null : colorFilter, (mask & 0x40) != 0 ? 3 : 0);
    }

    /**
     * Bit 8 swaps cornerRadius for t1.a_2.a; topLeft and size follow the same 2-then-4 order as
     * drawRectDefault.
     */
    public static void drawRoundRectDefault(DrawScope drawScope, Brush brush, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawRoundRect(brush, topLeft, (mask & 4) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 8) != 0 ? t1.a_2.a : cornerRadius, (mask & 0x10) != 0 ? 1.0F : 0.0F,
                (mask & 0x20) != 0 ? FillStyle.INSTANCE : style, null, (mask & 0x80) != 0 ? 3 : 0);
    }

    /**
     * Arguments follow drawColorRoundRect's style-before-alpha order, so here bit 0x10 picks the
     * style and 0x20 the alpha, the reverse of drawRoundRectDefault.
     */
    public static void drawColorRoundRectDefault(DrawScope drawScope, long color, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        if ((mask & 2) != 0) {
            topLeft = t1.c_2.c;
        }
        drawScope.drawColorRoundRect(color, topLeft, (mask & 4) != 0 ? calculateOffset(drawScope.getSize(), topLeft) : size, (mask & 8) != 0 ? t1.a_2.a : cornerRadius, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style,
                (mask & 0x20) != 0 ? 1.0F : 0.0F, null, (mask & 0x80) != 0 ? 3 : 0);
    }

    // Subtracts the offset from the size on both axes.
    public static long calculateOffset(long size, long offset) {
        // With size components 100 and 80 and offset components 10 and 20, the pair passed to
        // he.b0_2.a is 90 and 60. Nothing clamps the result, so an offset larger than the size
        // gives negative values.
        return he.b0_2.a(t1.f_2.d(size) - t1.c_2.d(offset), t1.f_2.b(size) - t1.c_2.e(offset));
    }

    /**
     * Stroke cap is fixed at 0 and PathEffect at null. Bit 8 zeroes strokeWidth, 0x40 sets alpha 1
     * and 0x100 sets blend mode 3.
     */
    public static void drawLineDefault(DrawScope drawScope, Brush brush, long start, long end, float strokeWidth, float alpha, int mask) {
        drawScope.drawLine(brush, start, end, (mask & 8) != 0 ? 0.0F : strokeWidth, 0, null, (mask & 0x40) != 0 ? 1.0F : alpha, null, (mask & 0x100) != 0 ? 3 : 0);
    }

    /**
     * Unlike drawLineDefault, cap and PathEffect come from the caller unless bits 0x10 or 0x20
     * reset them to 0 and null.
     */
    public static void drawColorLineDefault(DrawScope drawScope, long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect, int mask) {
        drawScope.drawColorLine(color, start, end, (mask & 8) != 0 ? 0.0F : strokeWidth, (mask & 0x10) != 0 ? 0 : cap, (mask & 0x20) != 0 ? null : pathEffect,
                (mask & 0x40) != 0 ? 1.0F : 0.0F, null, (mask & 0x100) != 0 ? 3 : 0);
    }
}
