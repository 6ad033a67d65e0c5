/*
 * Carries the transaction type and the token symbol that was chosen.
 */
package app.wallet5

import app.menu2.TransactionType
import token.Token

data class TokenOptionSelectedAction(val type: TransactionType, val tokenSymbol: Token.Symbol)
