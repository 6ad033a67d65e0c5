/*
 * Shows the transaction's exchange rate net of its commission percentage, formatted to two
 * decimals inside a string resource.
 */
package app.transfer.ui

import com.lanbetor.R
import withdraw.model.MerchantTransactionDescription
import kotlin.text.toDoubleOrNull

class ExchangeRateLabel(
    val mapper: WithdrawConfirmMapper,
    val transaction: MerchantTransactionDescription,
) : () -> String {
    override fun invoke(): String {
        // Text that cannot be parsed falls back to 0.0. For example, rate "130" with commission
        // "2" gives 130 × 0.98 = 127.4.
        val initialExchangeRate = transaction.exchangeRate.toDoubleOrNull() ?: 0.0
        val commissionRate = transaction.commissionRate.toDoubleOrNull() ?: 0.0
        // Rate after deducting the commission percentage
        val exchangeRate = initialExchangeRate * (1 - (commissionRate * 0.01))

        return mapper.getString.format(
            id = R.string.MPesa_Withdraw_Confirm_Exchange_rate_value,
            arg = mapper.currencyConverter.formatFiat(decimals = 2, fiatAmount = exchangeRate.toString()),
        )
    }
}
