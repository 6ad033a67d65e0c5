package text.style

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets the given typeface on the paint for drawing and for measuring; a null typeface resets the
 * paint to the default one.
 */
class TypefaceSpanCompat(val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        updateTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        updateTypeface(paint)
    }

    private fun updateTypeface(paint: TextPaint) {
        paint.typeface = typeface
    }
}
