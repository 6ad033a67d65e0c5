/*
 * Declares the drawing operations a renderer implements, along with the area's size, center,
 * layout direction and a draw context, and inherits Density's unit conversions. Most shapes come
 * in pairs: one variant takes a Brush and the other a long color. Shape and image calls take
 * alpha, a uc.b_2 style, an optional ColorFilter and an int blend mode. Line calls take stroke
 * width, an int cap and a PathEffect in place of the style. DrawScopeDefaults builds calls to
 * these methods with default arguments filled in.
 */
package app.graphics;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DrawScope extends Density {

    /**
     * Initialized through defaultValue() rather than a literal, so it is not a compile-time
     * constant; reading it, as DrawScopeDefaults does, therefore runs this interface's static
     * initialization.
     */
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    LayoutDirection getLayoutDirection();

    /**
     * The size of the drawing area.
     */
    long getSize();

    void drawLine(Brush brush, long start, long end, float strokeWidth, int cap, PathEffect pathEffect, float alpha, ColorFilter colorFilter, int blendMode);

    void drawImage(ImageBitmap image, long topLeft, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawRect(Brush brush, long topLeft, long size, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    /**
     * Source and destination each get their own offset and size, and this is the only call that
     * takes an int filterQuality.
     */
    void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode, int filterQuality);

    void drawPath(Path path, Brush brush, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawColorLine(long color, long start, long end, float strokeWidth, int cap, PathEffect pathEffect, float alpha, ColorFilter colorFilter, int blendMode);

    void drawArc(Brush brush, float startAngle, float sweepAngle, long topLeft, long size, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawCircle(long color, float radius, long center, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawColorRect(long color, long topLeft, long size, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawColorPath(Path path, long color, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    /**
     * Only this color variant has useCenter; the Brush-based drawArc has no such parameter.
     */
    void drawColorArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, uc.b_2 style, ColorFilter colorFilter, int blendMode);

    /**
     * Unlike every other shape call here, style comes before alpha, so callers must keep that
     * order.
     */
    void drawColorRoundRect(long color, long topLeft, long size, long cornerRadius, uc.b_2 style, float alpha, ColorFilter colorFilter, int blendMode);

    /**
     * Returns the DrawContext type nested in BaseDrawScope.
     */
    BaseDrawScope.DrawContext getDrawContext();

    // Center of the drawing area; the default center for circles.
    long getCenter();
}
