/*
 * Checks a cloud-recovery password for an account and turns the outcome into store effects. A
 * valid password navigates to the send screen, and a rejected one emits an incorrect-password
 * action. If the check itself fails, it emits a screen error wrapping that failure and a
 * password-shown action, batched together.
 */
package app.accountrecovery

import account.Account2
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import app.backup.flow.NavigationAction
import app.cloudbackup.RecoverAccountKey
import app.functional.Either
import app.state6.ScreenState
import app.store.middleware.EffectScope as EffectContext
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError
import effects.batch
import effects.effectOf

internal suspend fun EffectContext.checkCredential(
    reducer: CloudBackupMiddleware,
    account: Account2,
    password: String
): StoreEffect =
    when (val result =
        reducer.isCloudRecoveryPasswordValid.execute(RecoverAccountKey.Request(account, password))) {
        is Either.Right -> {
            // The Right value is the boolean verdict, so false means a wrong password, which is
            // kept apart from the check failing in the Left branch.
            if (result.value) {
                effectOf { NavigationAction.GoToSend }
            } else {
                effectOf {
                    RecoveryAction.PasswordAction.IncorrectPassword(AppError.EncryptionError(""))
                }
            }
        }
        is Either.Left -> batch(
            effectOf {
                ScreenState.ErrorOccurred(PresentableAppError.CloudRecoverError(result.value))
            },
            effectOf { RecoveryAction.PasswordAction.PasswordShown }
        )
    }
