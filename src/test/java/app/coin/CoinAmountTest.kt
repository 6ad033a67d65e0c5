/*
 * Checks CoinAmount's scaling: parseScaled(6, "12.5") stores 12.5 × 10^6 = 12,500,000 baseline
 * units, toWholeAmount divides back to 12.5, and text that does not parse gives zero.
 */
package app.coin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** Token amounts are kept in baseline units scaled by the token's decimals. */
class CoinAmountTest {

    @Test
    fun aParsedAmountIsScaledByItsDecimalsAndComesBackWhole() {
        val amount = CoinAmount.parseScaled(6, "12.5")
        // compareTo ignores BigDecimal scale, unlike equals.
        assertEquals(0, BigDecimal("12500000").compareTo(amount.baselineAmount))
        assertEquals(0, BigDecimal("12.5").compareTo(amount.toWholeAmount()))
    }

    @Test
    fun anAmountThatDoesNotParseIsZero() {
        assertTrue(CoinAmount.parseScaled(18, "1,5 WLD").isZero())
    }
}
