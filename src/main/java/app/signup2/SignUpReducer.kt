/*
 * Turns the Continue action into a launched effect that runs the sign-up use case and then
 * combines provider effects. On success it gives WalletCreated at once and the profile flow after
 * a delay; on failure it gives SignUpFailed plus one outcome chosen by the error's type. Dismiss
 * closes sign-up, and the state argument is never read.
 */
package app.signup2

import accountrecovery.AppAccessState
import accountrecovery.ConfirmationScreen as SignUpAction
import app.logging2.LogFormatter
import app.bloc.Reducer
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.signin.SignUpUseCase
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AttestationError
import effects.Effects
import kotlinx.coroutines.delay

/**
 * Handles only SignUpAction.Continue and SignUpAction.Dismiss. Any other action gives NoEffect and
 * leaves the state untouched.
 */
class SignUpReducer(private val signup: SignUpUseCase, private val logger: Logger2) : Reducer<AppAccessState> {
    override fun reduce(state: AppAccessState, action: Any): StoreEffect {
        return when (action) {
            SignUpAction.Continue -> {
                Effects.launch {
                    logger.logDebug(LogFormatter.format(LogTag.SignUp, "Starting signup flow"))
                    // execute() returns an Either: Right means the wallet was created, and Left
                    // carries the error that selects the failure branch.
                    when (val result = signup.execute()) {
                        is Either.Right -> {
                            logger.logDebug(LogFormatter.format(LogTag.SignUp, "New wallet created, getting optional profile info"))
                            Effects.combine(
                                Effects.of(SignUpTimeoutProvider),
                                Effects.launch {
                                    // Wait before starting the optional profile flow
                                    delay(2_000L)
                                    // Only this inner block waits out the 2,000 ms; the
                                    // WalletCreated provider beside it in combine sits outside the
                                    // delay.
                                    Effects.of(SignUpResultProvider)
                                }
                            )
                        }
                        is Either.Left -> {
                            val error = result.value
                            // SignUpFailed is combined into every error branch, so each failure
                            // yields two values: the failed navigation and one outcome chosen
                            // below.
                            Effects.combine(
                                Effects.of(SignUpCancelProvider),
                                when (error) {
                                    is ApiError.MultipleAccountsNotAllowed -> {
                                        logger.logVerbose(LogFormatter.format(LogTag.SignUp, "Failed to create new wallet, due to multiple accounts error"))
                                        Effects.of(SignUpSecondaryProvider)
                                    }
                                    is AttestationError ->
                                        Effects.of(SignUpFailureProvider)
                                    is AppAccessError.FraudDetected -> {
                                        logger.logVerbose(LogFormatter.format(LogTag.SignUp, "Fraud detected on SignUp --> user blocked"))
                                        Effects.of(SignUpFraudProvider)
                                    }
                                    else -> {
                                        logger.logVerbose(LogFormatter.format(LogTag.SignUp, "Failed to create new wallet $error"))
                                        Effects.of(SignUpErrorProvider(error))
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // Dismiss needs no async work, so it maps straight to CloseSignUp without calling the
            // use case.
            SignUpAction.Dismiss -> Effects.of(SignUpDefaultProvider)

            else -> StoreEffect.NoEffect
        }
    }
}
