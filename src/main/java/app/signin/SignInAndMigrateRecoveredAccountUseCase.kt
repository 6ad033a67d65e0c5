package app.signin

import app.usecase.UseCase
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
}
