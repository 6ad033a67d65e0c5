/*
 * Immutable value carrying a token symbol, with data-class equality and copy.
 */
package app.withdraw2

data class StartWithdrawFlow(val tokenSymbol: String)
