package text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import text.style.TypefaceSpanCompat

/**
 * Resolves a typeface from a SpanStyle's font attributes and applies it
 * as a span over the given range of the held Spannable.
 */
internal class TypefaceSpanLambda(
    private val spannable: Spannable,
    private val typefaceResolver: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface?
) : (SpanStyle, Int, Int) -> Unit {

    /**
     * Each call adds a new span; spans already on the range stay.
     */
    override fun invoke(
        spanStyle: SpanStyle,
        start: Int,
        end: Int
    ) {
        val fontFamily = spanStyle.fontFamily
        // Apply default values when null
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        // Missing style and synthesis fall back to raw values 0 and 1 rather than named constants.
        val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
        val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All

        val typeface: Typeface? = typefaceResolver.invoke(fontFamily, fontWeight, fontStyle, fontSynthesis)
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncovered. A null typeface
        // from the resolver is still wrapped and set.
        spannable.setSpan(TypefaceSpanCompat(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

}
