package app.signin

import accounts.ClaimTracker
import app.functional.Either
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/**
 * Signs in with a wallet recovered from its cloud backup and makes it the device's active wallet
 * (RecoverCloudBackupUseCase's last step). shouldRunCloudBackup: the recovered wallet is to be
 * backed up again afterwards.
 */
interface SignInAndMigrateRecoveredAccountUseCase :
    UseCase.Middleware<SignInAndMigrateRecoveredAccountUseCase.SignInInput> {
    data class SignInInput(
        val wallet: LocalWallet,
        val shouldRunCloudBackup: Boolean,
    )

    /**
     * The claim tracker's sign-in (the step app/di/feature2 ScanUseCaseFactory first resolved as
     * accounts.ClaimTracker): a wallet that is to be backed up again gets the post-sign-in steps
     * (wallet compatibility check, which runs the cloud backup); otherwise they are skipped.
     */
    class Impl(private val claimTracker: ClaimTracker) : SignInAndMigrateRecoveredAccountUseCase {
        override suspend fun execute(request: SignInInput): Either<AppError, Unit> =
            claimTracker(ClaimTracker.SignInInput(wallet = request.wallet, skipPostSignIn = !request.shouldRunCloudBackup))
    }
}
