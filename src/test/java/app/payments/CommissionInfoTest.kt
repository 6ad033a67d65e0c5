/*
 * Checks CommissionInfo.commissionFor on amounts given as text. Above the threshold the
 * aboveThreshold rate applies; at or below it, and for text that is not a number, the
 * belowThreshold rate applies.
 */
package app.payments

import org.junit.Assert.assertEquals
import org.junit.Test

/** The P2P commission a withdrawal or deposit pays depends on its amount. */
class CommissionInfoTest {

    private val commission = CommissionInfo(aboveThreshold = 1.5, belowThreshold = 3.0, threshold = 100.0)

    @Test
    fun amountsAboveTheThresholdPayTheLowerRateAndTheThresholdItselfDoesNot() {
        assertEquals(1.5, commission.commissionFor("100.01"), 0.0)
        // Exactly 100 is not above the threshold of 100.0, so it gets the 3.0 rate; 100.01 is the
        // first value tested above it.
        assertEquals(3.0, commission.commissionFor("100"), 0.0)
        assertEquals(3.0, commission.commissionFor("20"), 0.0)
    }

    @Test
    fun anAmountThatIsNotANumberCountsAsZero() {
        // "twelve" counts as 0, which is below the threshold and so pays 3.0.
        assertEquals(3.0, commission.commissionFor("twelve"), 0.0)
    }
}
