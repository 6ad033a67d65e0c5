/*
 * Renders a two-letter country code as a flag emoji in a Text.
 */
package app.ui.components2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

@Composable
fun CountryFlag(
    countryCode: String,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Maps both letters of the code to their regional indicator symbols.
    val flag = try {
        countryCode.let {
            // Each letter's offset from 'A' picks its regional indicator, so "US" gives U+1F1FA
            // U+1F1F8. Characters after the second are ignored, and a shorter code throws and
            // shows empty text.
            String(Character.toChars(Character.codePointAt(it, 0) - 'A'.code + 0x1F1E6)) +
                    String(Character.toChars(Character.codePointAt(it, 1) - 'A'.code + 0x1F1E6))
        }
    } catch (e: Exception) {
        ""
    }
    Text(
        text = flag,
        fontSize = fontSize
    )
}
