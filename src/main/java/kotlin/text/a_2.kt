package kotlin.text

import androidx.compose.ui.graphics.Color

/**
 * Helper the country color table (app.country3.CountryColors) fills its map with: puts one
 * country code with its color, given as the packed long Java sees a Compose Color as.
 */
object a_2 {
    @JvmStatic
    fun b(color: Long, map: MutableMap<String, Color>, countryCode: String) {
        map[countryCode] = Color(color.toULong())
    }
}
