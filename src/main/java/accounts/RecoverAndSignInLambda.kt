/*
 * Runs inside the caller's error scope and signs in with a stored local wallet when the account's
 * location is LocalOnly or Synced. It finds the wallet, hands it to the sign-in-and-migrate step,
 * then dispatches a completion event and a restore event. Any failure bound along the way ends the
 * caller's scope.
 */
package accounts

import account.WalletStatus
import com.lanbetor.domain.common.error.AppError
import app.functional.effect.EffectScope
import app.logging2.LogTag
import app.logging2.LogFormatter.format as logMessage
import analytics3.AnalyticsEvent as RestoreEvent

/**
 * Recovers the local wallet of the requested account and signs in with it.
 */
class RecoverAndSignInLambda(
    private val request: WalletSignIn.Request,
    private val impl: WalletSignIn.WalletSignInImpl,
) {
    /**
     * The caller supplies its own either scope, so each bind here ends the caller's block on
     * failure instead of a block local to this method.
     */
    suspend operator fun invoke(scope: EffectScope<AppError>) {
        with(scope) {

            val account = request.account
            when (account.location) {

                // Recover the local wallet and sign in with it
                WalletStatus.LocalOnly,
                WalletStatus.Synced,
                -> {
                    impl.logger.logDebug(
                        logMessage(LogTag.AppAccessTag, "Recovering local wallet for user ${account.userId}"))
                    // When no wallet matches, invoke returns quietly. No sign-in happens, no event
                    // is dispatched, and the caller still gets success.
                    val wallet = FindWalletByAccount(impl, account).invoke().bind() ?: return
                    impl.logger.logDebug(
                        logMessage(LogTag.AppAccessTag, "Local wallet recovered, trying to use it to sign in"))

                    // A failed sign-in ends the scope here, so neither event below is dispatched.
                    impl.signInAndMigrateRecoveredAccount.process(
                        ClaimTracker.SignInInput(
                            wallet = wallet,
                            skipPostSignIn = false,
                        )
                    ).bind()

                    impl.logger.logDebug(
                        logMessage(LogTag.AppAccessTag, "Successfully signed in with recovered wallet"))
                    // Events go out only after a successful sign-in: completion first, then the
                    // restore analytics event.
                    impl.dispatch.invoke(WalletSignIn.SignInCompleted)
                    impl.dispatch.invoke(RestoreEvent.WalletRestored.LocalWalletRestored)
                    return
                }

                // An account with the default status leaves the scope untouched, so the caller
                // gets success without a sign-in.
                WalletStatus.WalletStatusDefault -> {
                    // Nothing to recover
                }
            }
        }

    }
}
