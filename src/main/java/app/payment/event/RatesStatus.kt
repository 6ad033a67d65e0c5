package app.payment.event

/**
 * Whether the P2P exchange rate is known: Idle while it loads, Loaded once it came, None when the
 * backend had no rate.
 */
sealed interface RatesStatus {
    data object RatesStatusIdle : RatesStatus
    data object RatesStatusLoaded : RatesStatus
    data object RatesStatusNone : RatesStatus
}
