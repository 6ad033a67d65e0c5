/*
 * Formats the transaction amount with no decimals through the mapper's fiat converter, prefixed by
 * "= " and followed by the transaction's currency.
 */
package app.transfer.ui

import withdraw.model.MerchantTransactionDescription

class AmountLabel(
    val mapper: WithdrawConfirmMapper,
    val transaction: MerchantTransactionDescription,
) : () -> String {
    override fun invoke(): String {
        return "= ${mapper.currencyConverter.formatFiat(
            decimals = 0,
            fiatAmount = transaction.amount,
        )} ${transaction.currency}"
    }
}
