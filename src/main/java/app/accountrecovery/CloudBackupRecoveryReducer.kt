/*
 * Turns one-time-code recovery actions on AppAccessState into store effects. Most actions map
 * straight to navigation or UI-lambda effects. An entered code starts an async chain: verifyOtp
 * decrypts the stored recovery key with the code, then recoverPasswordAndCloudBackup runs the
 * cloud recovery use case for the selected account. Every failure along that chain ends in
 * failWithError, which logs the failure and builds the error effects. The reducer keeps no state
 * between calls; it reads only the passed state and its injected collaborators.
 */
package app.accountrecovery

import account.Account2
import accountrecovery.AppAccessState
import accountrecovery.EnterOTPState
import accountrecovery.RecoveryAction
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.cloudbackup.RecoveryKeyDecryptor
import app.cloudbackup.RecoveryUseCase
import app.cloudbackup.RecoveryUseCase.ErrorReason as FailureReason
import app.cloudbackup.RecoveryUseCase.Result2
import app.functional.Either
import app.identity.FetchRetry
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.LogFormatter.format as logEntry
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.Composite
import app.store.middleware.StoreEffect.NoEffect
import cloudbackup.flow.FlowType
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError
import effects.asyncEffect
import effects.effect
import effects.effects
import app.error.toUserMessage

/**
 * The collaborators are used in a fixed order: the decryptor first, then the recovery use case,
 * with the Strings lookup resolving user-facing messages at each failure point.
 */
class CloudBackupRecoveryReducer(
    private val decryptRecoveryKey: RecoveryKeyDecryptor,
    private val recoverPasswordAndAccountFromCloud: app.cloudbackup.RecoveryUseCase,
    private val getString: Strings,
    private val logger: Logger2,
) : Reducer<AppAccessState> {

    /**
     * Any action other than the four OTP actions yields NoEffect, so this reducer leaves unrelated
     * actions alone.
     */
    override fun reduce(state: AppAccessState, action: Any): StoreEffect =
        when (action) {
            is RecoveryAction.OtpAction.EnterOTP -> {
                effect {
                    NavigationAction.GoToSupport
                }
            }
            is RecoveryAction.OtpAction.OTPDigitChanged -> {
                // Only a code of exactly six characters picks ShowMessageLambda; any other length,
                // such as 0, 5 or 7, picks ShowNoAccountsLambda.
                if (action.updatedOTP.length == 6) {
                    effect { ShowMessageLambda() }
                } else {
                    effect { ShowNoAccountsLambda() }
                }
            }
            is RecoveryAction.OtpAction.OTPEntered -> {
                // The code and the encrypted key are read here, at dispatch time, so the async
                // work uses these captured values even if the state changes before it runs.
                val otp = action.otp
                val encryptedRecoveryKey = state.enterOTPState.encryptedRecoveryKey
                asyncEffect { verifyOtp(state, otp, encryptedRecoveryKey) }
            }

            is RecoveryAction.OtpAction.OTPCleared -> {
                effect {
                    NavigationAction.GoToIntro
                }
            }

            else -> NoEffect
        }

    /**
     * Always logs first. It then combines two effects in order: an app-error effect, which becomes
     * NoEffect when error is null, and the user message effect.
     */
    private fun failWithError(
        error: AppError?,
        message: String,
        logMessage: String,
    ): Composite {
        logger.log(logEntry(LogTag.AppAccess, logMessage))
        return effects(
            error?.let { effect { AppErrorActionLambda(it)() } } ?: NoEffect,
            effect { ErrorMessageLambda(message)() },
        )
    }

    private suspend fun verifyOtp(
        state: AppAccessState,
        otp: String,
        encryptedRecoveryKey: String,
    ): StoreEffect {
        // A Left result returns from verifyOtp at once with the wrong-code message, so recovery is
        // never attempted without a decrypted key.
        val recoveryKey = decryptRecoveryKey(
            RecoveryKeyDecryptor.Request(
                otp = otp,
                encryptedRecoveryKey = encryptedRecoveryKey,
            ),
        ).let {
            when (it) {
                is Either.Left -> return failWithError(
                    it.value,
                    getString.getString(R.string.Cloud_Backup_Error_Recovery_OTP_Wrong),
                    "Decrypting recovery key failed",
                )
                is Either.Right -> it.value
            }
        }

        // With no selected account the chain stops with NoEffect, and nothing is logged or shown.
        val account = state.accountPickerState.selectedAccount()
            ?: return NoEffect

        // now start cloud recovery

        return recoverPasswordAndCloudBackup(account, recoveryKey)
    }

    private suspend fun recoverPasswordAndCloudBackup(
        account: Account2,
        recoveryKey: String,
    ): StoreEffect {
        // The decrypted key and the account are the only inputs to the cloud recovery.
        val result = recoverPasswordAndAccountFromCloud.execute(
            app.cloudbackup.RecoveryUseCase.Request(
                account,
                recoveryKey,
            )
        )

        // Failure can arrive at two levels. A Left carries an AppError that is turned into its own
        // user message. A Right holding Result2.Error carries only a reason, which is mapped to a
        // message below.
        return when (result) {
            is Either.Left ->
                failWithError(
                    result.value,
                    result.value.toUserMessage(getString),
                    "Recovering password and cloud backup failed",
                )
            is Either.Right ->
                when (val kind = result.value) {
                    // On success, the Loading status is emitted first, then the backup-setup flow
                    // starts with skipping disabled.
                    Result2.Success -> {
                        effects(
                            effect { RecoveryAction.OtpAction.SetEnterOTPScreenStatus(EnterOTPState.ScreenStatus.Loading) },
                            effect {
                                StartCloudBackupFlow(
                                    skipEnabled = false,
                                    FlowType.SetBackup,
                                ) {
                                    // A failed reset falls back to local recovery and restores the
                                    // default loading state. Cancel and completion show the restore's success
                                    // here.
                                    when (it) {
                                        ResetBackupEvent.Failed -> effects(
                                            effect { ShowLocalRecoveryLambda() },
                                            effect { DefaultLoadingStateLambda() },
                                        )
                                        // Dismissed and Succeeded share one branch; any event
                                        // outside these three maps to NoEffect.
                                        ResetBackupEvent.Dismissed,
                                        ResetBackupEvent.Succeeded -> effect { EmptyStateLambda() }
                                        else -> NoEffect
                                    }
                                }
                            },
                        )
                    }
                    is Result2.Error -> {
                        // This when is used as a value and has no else branch, so it must cover
                        // every reason. Adding a new reason will not compile until it gets a
                        // message here.
                        val message = when (kind.reason) {
                            FailureReason.GettingPasswordBytesFailed ->
                                getString.getString(R.string.Cloud_Backup_Error_GettingPasswordBytesFailed)
                            FailureReason.GettingPrivateKeyBytesFailed ->
                                getString.getString(R.string.Cloud_Backup_Error_GettingPrivateKeyBytesFailed)
                            FailureReason.ErrorDecodingBackup ->
                                getString.getString(R.string.Cloud_Backup_Error_ErrorDecodingBackup)
                            FailureReason.EncryptedPasswordMissing ->
                                getString.getString(R.string.Cloud_Backup_Error_EncryptedPasswordMissing)
                            FailureReason.BackupNotFoundForUser ->
                                getString.getString(R.string.Cloud_Backup_Error_BackupNotFoundForUser)
                        }
                        // No AppError exists at this level, so only the log and the message effect
                        // result; the log text includes the reason.
                        failWithError(
                            null,
                            message,
                            "Recovering password and cloud backup failed, reason: ${kind.reason}",
                        )
                    }
                }
        }
    }

    /** Submits an entered OTP: decrypts the recovery key with it and recovers the account (VerifyOtpEffect). */
    internal suspend fun submitOtp(state: AppAccessState, otp: String, encryptedRecoveryKey: String): StoreEffect =
        verifyOtp(state, otp, encryptedRecoveryKey)

    companion object
}
