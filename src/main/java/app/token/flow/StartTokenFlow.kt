package app.token.flow

/**
 * Starts buying or selling from the wallet menu, before any token is chosen. The wallet tokens
 * reducer answers every StartTokenFlow by opening the trade actions (behind the cloud backup check).
 */
sealed interface StartTokenFlow

/** Buy, from the wallet menu. */
object StartBuyFlow : StartTokenFlow

/** Sell, from the wallet menu. */
object StartSellFlow : StartTokenFlow
