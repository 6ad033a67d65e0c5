/*
 * Handles an established wallet connection by logging its credential status and then emitting two
 * events in order. The first sets the confirmation view state, built from the connecting app's
 * logo, name, description, verification flag, sign-in flag and credential status. The second
 * stores the signal, external nullifier and credential status for the flow.
 */
package app.verification7

import app.auth4.WalletConnectAction.WalletConnectionEstablishedAction
import app.effects.concat
import app.effects.only
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import verification.VerificationEvent

internal class WalletConnectedHandler(
    private val connectionData: WalletConnectionEstablishedAction,
    private val handler: WalletConnectReducer
) {
    operator fun invoke(): StoreEffect {
        // The status is read once and used for both the log line and the view state.
        val credentialPresent = connectionData.credentialStatus
        handler.logger.debug(
            LogFormatter.format(
                LogTag.WorldId,
                "Wallet connection established, credential type status: $credentialPresent"
            )
        )

        return concat(
            only {
                VerificationEvent.SetViewState(
                    handler.confirmVerificationMapper.buildCredentialState(
                        logoUrl = connectionData.logoUrl,
                        name = connectionData.name,
                        description = connectionData.description,
                        isAppVerified = connectionData.isAppVerified,
                        isSignInRequest = connectionData.isSignIn,
                        credentialStatus = credentialPresent
                    )
                )
            },
            only {
                // These three fields match what VerificationApprovalHandler later reads from
                // walletConnectInfo to build its verification request.
                VerificationEvent.UpdateWalletConnectInfo(
                    connectionData.signal,
                    connectionData.externalNullifier,
                    connectionData.credentialStatus
                )
            }
        )
    }
}
