/*
 * Pairs a metric-affecting span with the start and end offsets it covers.
 */
package text.span

import android.text.style.MetricAffectingSpan

internal data class SpanRange(
    val span: MetricAffectingSpan,
    val start: Int,
    val end: Int
)
