/*
 * For ScanActionIdle, progress is 0 at a 70 px scroll, 0.5 at 105 (halfway to 140) and clamps to 1
 * at 400; AmountKind.None is already 1 at offset 0.
 */
package app.ui.lambdas

import androidx.compose.foundation.ScrollState
import app.tokens.ui.AmountKind
import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollProgressProviderTest {

    @Test
    fun cryptoCardProgressRunsFrom70To140PxOtherCardsAreFull() {
        fun progress(kind: AmountKind, offset: Int) = ScrollProgressProvider(kind, ScrollState(offset))()
        assertEquals(0f, progress(AmountKind.ScanActionIdle, 70), 0f)
        assertEquals(0.5f, progress(AmountKind.ScanActionIdle, 105), 1e-6f)
        assertEquals(1f, progress(AmountKind.ScanActionIdle, 400), 0f)
        assertEquals(1f, progress(AmountKind.None, 0), 0f)
    }
}
