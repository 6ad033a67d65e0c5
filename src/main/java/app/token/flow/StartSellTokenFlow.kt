/*
 * Carries the symbol of the token whose sell flow should start.
 */
package app.token.flow

data class StartSellTokenFlow(
    val tokenSymbol: String,
)
