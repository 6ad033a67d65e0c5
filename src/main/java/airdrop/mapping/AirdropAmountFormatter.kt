/*
 * Shortens counts to K and M forms, keeping one floored decimal.
 */
package airdrop.mapping

import java.util.Locale

/** Writes a drop's claimed counter short: 950, 1.2K, 3.4M. */
class AirdropAmountFormatter {
    fun format(count: Int): String = when {
        count < 1_000 -> count.toString()
        count < 1_000_000 -> compact(count / 1_000.0, "K")
        else -> compact(count / 1_000_000.0, "M")
    }

    private fun compact(value: Double, suffix: String): String {
        // Floors rather than rounds: 1,999 gives 1.9K, and 2,000 gives 2.0, shown as 2K.
        val text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10)
        return text.removeSuffix(".0") + suffix
    }
}
