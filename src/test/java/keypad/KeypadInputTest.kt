/*
 * Drives KeypadInput.HapticKeypadInput key by key from a starting amount and checks the resulting
 * text, counting each long vibration as a refused key.
 */
package keypad

import haptics.Haptics
import org.junit.Assert.assertEquals
import org.junit.Test

class KeypadInputTest {

    private var refusals = 0
    private val input = KeypadInput.HapticKeypadInput(object : Haptics {
        override fun vibrateShortPattern() {}
        override fun vibrateLongPattern() { refusals++ }
    })

    /**
     * Each key is applied to the amount the previous key produced, starting from "0".
     */
    private fun type(vararg keys: AmountChoice): String =
        keys.fold("0") { amount, key -> input.applyKey(key, amount) }

    @Test
    fun digitsReplaceLeadingZeroAndStopAtTwoDecimals() {
        val amount = type(AmountChoice.DigitKey(0), AmountChoice.DigitKey(5), AmountChoice.DecimalKey,
            AmountChoice.DecimalKey, AmountChoice.DigitKey(2), AmountChoice.DigitKey(5), AmountChoice.DigitKey(9))
        assertEquals("5.25", amount)
        // Exactly one long vibration is expected over the whole key sequence.
        assertEquals(1, refusals)
    }

    @Test
    fun backspaceToEmptyFallsBackToZeroAndDecimalOnEmptyGivesLeadingZero() {
        assertEquals("0", type(AmountChoice.DigitKey(7), AmountChoice.BackspaceKey, AmountChoice.EmptyKey))
        assertEquals("0.", input.applyKey(AmountChoice.DecimalKey, ""))
    }
}
