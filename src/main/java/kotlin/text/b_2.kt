package kotlin.text

import androidx.compose.ui.graphics.Color

/**
 * Helper the country color table (app.country3.CountryColors) fills its map with: puts three
 * country codes, each with its color given as the packed long of a Compose Color.
 */
object b_2 {
    @JvmStatic
    fun c(
        color1: Long, map: MutableMap<String, Color>, countryCode1: String,
        color2: Long, countryCode2: String,
        color3: Long, countryCode3: String
    ) {
        a_2.b(color1, map, countryCode1)
        a_2.b(color2, map, countryCode2)
        a_2.b(color3, map, countryCode3)
    }
}
