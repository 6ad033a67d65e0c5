/*
 * Supplies a progress value from 0 to 1 based on the scroll offset, but only for
 * AmountKind.ScanActionIdle; every other kind reports 1.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind
import androidx.compose.foundation.ScrollState
import kotlin.ranges.coerceIn

internal class ScrollProgressProvider(private val amountKind: AmountKind, private val scrollState: ScrollState) :
    () -> Float {
    override fun invoke(): Float =
        if (amountKind == AmountKind.ScanActionIdle) {
            // Progress starts at 70 px and reaches 1 at 140. Worked: 105 gives (105-70)/70 = 0.5,
            // and anything below 70 clamps to 0.
            val scrollableRange = 70f
            val currentScroll = scrollState.value.toFloat()
            ((currentScroll - scrollableRange) / scrollableRange).coerceIn(0f, 1f)
        } else {
            1f
        }
}
