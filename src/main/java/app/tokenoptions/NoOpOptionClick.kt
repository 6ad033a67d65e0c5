/*
 * A tap handler that ignores the transaction type it receives.
 */
package app.tokenoptions

import app.menu2.TransactionType

internal object NoOpOptionClick : (TransactionType) -> Unit {
    override fun invoke(transactionType: TransactionType) {}
}
