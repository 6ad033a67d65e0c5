package app.payments

import coroutines.CoroutineUtils
import java.math.BigDecimal

data class CommissionInfo(
    val aboveThreshold: Double,
    val belowThreshold: Double,
    val threshold: Double
) {
    fun commissionFor(amount: String): Double {
        // An amount that does not parse counts as zero, so it gets belowThreshold.
        val amountValue = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val thresholdValue = BigDecimal(threshold.toString())

        // Strictly greater: an amount equal to threshold gets belowThreshold.
        return if (amountValue > thresholdValue) {
            aboveThreshold
        } else {
            belowThreshold
        }
    }

    companion object {
        val ZERO = CommissionInfo(0.0, 0.0, 0.0)
    }
}
