/*
 * Carries the transaction type that was chosen for a wallet option.
 */
package app.wallet5

import app.menu2.TransactionType

data class WalletOptionSelectedAction(val type: TransactionType)
