package app.deposit.mapper

import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import app.payment.event.DorbeFen

class DepositAmountFormatter(
    private val stringProvider: Strings,
    private val currencyConverter: FiatCurrencyConverter
) {
    /**
     * Example: "5 min" becomes "5 "; spaces and punctuation remain.
     */
    companion object {
        // Strips all Latin letters from the selected merchant's average processing time.
        fun DorbeFen.digitsOnly(): String =
            selectedMerchant.averageTimeToProcess.replace(
                Regex(
                    "[A-Za-z]"
                ),
                ""
            )
    }
}
