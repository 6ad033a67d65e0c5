/*
 * Captures a wallet connect URL and, on each call, wraps it unchanged in an
 * EstablishWalletConnection event.
 */
package app.verification7

import verification.VerificationEvent
import verification.VerificationEvent.EstablishWalletConnection

internal class StringStateLambda(private val walletConnectUrl: String) :
    () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        return EstablishWalletConnection(walletConnectUrl)
    }
}
