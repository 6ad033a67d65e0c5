package app.core.platform

import androidx.compose.ui.graphics.Color

/**
 * The color parsing of the decompiled [PlatformUtils] grab-bag, which the mappers and lists call
 * (they import this object as PlatformUtils). PlatformUtils itself stays out of the build: the rest
 * of it is obfuscated library code.
 */
object PlatformColors {
    /**
     * Gives defaultColor for null and for strings parseColor rejects. The result is Compose's
     * packed color bits as a Long, not an ARGB int.
     */
    fun parseColorOrDefault(defaultColor: Long, colorString: String?): Long {
        return try {
            colorString?.let { Color(android.graphics.Color.parseColor(it)).value.toLong() } ?: defaultColor
        } catch (e: Exception) {
            defaultColor
        }
    }

    /** [color] parsed as a Compose color, or [mainColor] for null and for strings parseColor rejects. */
    fun parseColorOrDefault(mainColor: Color, color: String?): Color {
        return try {
            color?.let { Color(android.graphics.Color.parseColor(it)) } ?: mainColor
        } catch (e: Exception) {
            mainColor
        }
    }
}
