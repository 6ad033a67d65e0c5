/*
 * Runs owner.signup() and turns its Either result into one action, run as a suspend lambda inside
 * an EffectScope. A Right result becomes MigrationEvent.WalletCreated. A Left result is split by
 * error type: multiple-accounts and generic errors are logged and passed on as errors, while the
 * two attestation errors produce an empty action and are not logged.
 */
package app.accountsetup

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AttestationError
import effects.action
import app.functional.Either
import app.logging2.LogTag
import app.store.middleware.EffectScope
import migration.state.MigrationEvent

object MigrationErrorHandler {
    /**
     * Creates the new wallet for the web migration and maps the outcome to an action.
     */
    operator fun invoke(
        owner: AccountSetupReducer,
    ): suspend EffectScope.() -> Any = {
        when (val result = owner.signup()) {
            is Either.Right -> {
                action { MigrationEvent.WalletCreated }
            }
            is Either.Left -> {
                val error = result.value
                when (error) {
                    is ApiError.MultipleAccountsNotAllowed -> {
                        owner.logger.log(
                            LogFormatter.format(
                                LogTag.AppAccessTag,
                                "Failed to create new wallet for web migration, due to multiple accounts error: ${error.errorMessage}"
                            )
                        )
                        // The multiple-accounts case is wrapped in AppErrorLambda, unlike the else
                        // branch, which uses AppErrorStateLambda.
                        action(
                            AppErrorLambda(
                                error
                            )
                        )
                    }
                    is AttestationError.RecoverableError,
                    is AttestationError.CompromiseError -> {
                        // Both attestation cases share this branch and end here without any log
                        // line.
                        action(EmptyActionLambda)
                    }
                    else -> {
                        // Any other Left value lands here; the whole error is logged through its
                        // toString form, not just its errorMessage.
                        owner.logger.log(
                            LogFormatter.format(
                                LogTag.AppAccessTag,
                                "Failed to create new wallet for web migration: $error"
                            )
                        )
                        action(
                            AppErrorStateLambda(
                                error
                            )
                        )
                    }
                }
            }
        }
    }
}
