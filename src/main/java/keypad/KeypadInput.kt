/*
 * Applies one keypad key to an amount string and returns the new string. Input is capped at two
 * decimal places. The result is normalized so that an empty amount becomes "0" and a leading dot
 * gets a "0" in front of it.
 */
package keypad

import haptics.Haptics

interface KeypadInput {
    fun applyKey(
        input: AmountChoice,
        amount: String
    ): String

    /**
     * The keypad input handles amount input and applies haptic feedback to some key presses.
     */
    class HapticKeypadInput(private val hapticFeedback: Haptics) : KeypadInput {

        override fun applyKey(
            input: AmountChoice,
            amount: String
        ): String {
            var newAmount = amount

            when (input) {
                // Deleting the only character of "5" leaves an empty string, which the blank check
                // below turns into "0".
                AmountChoice.BackspaceKey ->
                    newAmount = if (newAmount.isNotEmpty()) newAmount.substring(0, newAmount.length - 1) else newAmount
                is AmountChoice.DigitKey -> {
                    // Counts the digits after the dot. For example, "12.5" gives 1 and "12." gives
                    // 0.
                    val decimalDigits = if (newAmount.contains('.')) newAmount.split('.')[1].length else 0
                    when {
                        // At two decimals the digit is dropped and the phone only vibrates, so
                        // "3.45" stays "3.45".
                        decimalDigits >= 2 -> hapticFeedback.vibrateLongPattern()
                        // A lone zero is replaced, so pressing 7 on "0" gives "7" rather than
                        // "07". Pressing 7 on "0." appends the digit and gives "0.7".
                        newAmount == "0" -> newAmount = input.digit.toString()
                        else -> newAmount += input.digit
                    }
                }
                // On an empty amount the key starts "0.". If the amount already has a dot, the key
                // changes nothing.
                AmountChoice.DecimalKey ->
                    newAmount = when {
                        newAmount.isEmpty() -> "0."
                        !newAmount.contains('.') -> newAmount + '.'
                        else -> newAmount
                    }
                AmountChoice.EmptyKey -> { /* Ignore empty key */ }
            }

            newAmount = newAmount.ifBlank {
                "0"
            }
            // Prefixes a zero when the amount starts with a dot, so an incoming ".5" is returned
            // as "0.5".
            if (newAmount.startsWith('.')) {
                newAmount = "0$newAmount"
            }

            return newAmount
        }
    }
}
