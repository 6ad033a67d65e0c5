/*
 * Maps WalletConnect analytics calls onto AnalyticsEvent cases: pairing is one fixed event, and
 * each message event wraps the time delta string it is given, unchanged.
 */
package events

import analytics3.AnalyticsEvent

/** The WalletConnect flow's analytics events, as the wallet connect manager names them. */
object WalletConnectEvents {
    /**
     * A getter with no backing field, so it is read from AnalyticsEvent on each access.
     */
    val PairingSent: AnalyticsEvent get() = AnalyticsEvent.WalletConnectPairingSent

    fun SessionProposalReceived(timeDelta: String): AnalyticsEvent =
        AnalyticsEvent.WalletConnectSessionProposalReceived(timeDelta)

    fun SessionRequestReceived(timeDelta: String): AnalyticsEvent =
        AnalyticsEvent.WalletConnectSessionRequestReceived(timeDelta)

    fun SignRequestSent(timeDelta: String): AnalyticsEvent = AnalyticsEvent.WalletConnectSentSignRequest(timeDelta)

    fun SessionDeleteReceived(timeDelta: String): AnalyticsEvent =
        AnalyticsEvent.WalletConnectSessionDeleteReceived(timeDelta)
}
