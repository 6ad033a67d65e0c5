package app.deposit.mapper

import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import app.payment.event.DorbeFen

class DepositAmountFormatter(
    val stringProvider: Strings,
    val currencyConverter: FiatCurrencyConverter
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

        /** [digitsOnly] of [state], for callers outside this companion. */
        @JvmName("digitsOnlyOf")
        fun digitsOnly(state: DorbeFen): String = state.digitsOnly()
    }
}
