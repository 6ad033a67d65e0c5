package tradingstore

/** Remembers on this device that the user accepted the trading terms. */
interface SessionStore {
    fun hasAcceptedLegal(): Boolean

    fun markLegalAccepted()
}
