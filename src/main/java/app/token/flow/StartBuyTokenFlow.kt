/*
 * Carries the symbol of the token whose buy flow should start.
 */
package app.token.flow

data class StartBuyTokenFlow(
    val tokenSymbol: String,
)
