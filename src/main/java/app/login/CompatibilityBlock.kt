package app.login

import app.cloudbackup.BackupSaver
import app.cloudbackup.CloudBackupVersionUpdate
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Brings the signed-in user's data up to what this app version expects, the three steps side by
 * side: the identity commitments, the local wallet's version and the cloud backup's version (of
 * the backup of [userId], CloudBackupVersionUpdate: the field's BackupSaver saves given backup
 * data, not a user id). Answers the first step's error in that order, or Unit when all worked.
 * [eoaAddress] is the wallet the user signed in with.
 */
internal class CompatibilityBlock(
    private val check: WalletCompatibilityCheck.WalletCompatibilityCheckImpl,
    private val eoaAddress: String,
    private val userId: String,
) : suspend (CoroutineScope) -> Either<AppError, Unit> {
    override suspend fun invoke(scope: CoroutineScope): Either<AppError, Unit> {
        val results = listOf(
            scope.async { check.ensureIdentityCommitment() },
            scope.async { check.updateLocalWalletVersion() },
            scope.async { CloudBackupVersionUpdate(check.updateCloudBackupVersion as BackupSaver.BackupSaverImpl, userId).execute() },
        ).awaitAll()
        return results.firstOrNull { it is Either.Left } ?: Either.Right(Unit)
    }

    override fun toString(): String = "CompatibilityBlock(eoaAddress=$eoaAddress, userId=$userId)"
}
