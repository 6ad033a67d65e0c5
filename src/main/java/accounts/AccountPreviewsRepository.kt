/*
 * Builds the list of account previews by merging the user ids of local wallets with those found in
 * cloud backups. A failed local read counts as no wallets, and a failed backup-status read counts
 * as no backup. When there is no backup, only local previews are returned. Otherwise ids are split
 * into synced, local-only and cloud-only, and each is tagged with the matching WalletStatus.
 */
package accounts

import cloudbackup.CloudBackupAccount
import account.AccountPreview
import account.WalletStatus
import app.cloudbackup.FetchWalletBackups
import app.cloudbackup.GetCloudBackupStatus
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.userId
import app.functional.either as fx
import javax.inject.Inject
import app.usecase.UseCase2 as UseCase
import wallet.WalletStore

interface AccountPreviewsRepository : UseCase<List<AccountPreview>> {
    class Impl @Inject constructor(
        private val walletStore: WalletStore,
        private val loadActiveCloudBackupAccount: GetCloudBackupStatus,
        private val getAccountPreviewsFromCloud: FetchWalletBackups
    ) : AccountPreviewsRepository {
        override suspend fun execute(): Either<AppError, List<AccountPreview>> = fx {
            // A failed wallet read degrades to an empty list instead of failing the whole call.
            val localWallets = when (val wallets = walletStore.getWallets()) {
                is Either.Right -> wallets.value
                is Either.Left -> emptyList()
            }
            // Null or empty ids are dropped and duplicate ids collapse into one entry.
            val localAccountsUserId = localWallets
                .mapNotNull { it.metadata.userId?.takeIf { id -> id.isNotEmpty() } }.toSet()

            // An error reading the backup status is treated the same as having no backup account.
            val backup = when (val status = loadActiveCloudBackupAccount.execute()) {
                is Either.Right -> status.value
                is Either.Left -> CloudBackupAccount.None
            }
            if (backup == CloudBackupAccount.None) {
                return@fx localAccountsUserId.map {
                    AccountPreview(it, WalletStatus.LocalOnly)
                }
            }

            // Unlike the local read, a failure here ends the call with a Left. Cloud ids are not
            // filtered for empty values.
            val cloudAccountsIds = getAccountPreviewsFromCloud.execute().bind().map { it.userId }.toSet()

            // Example: local {a, b} and cloud {b, c} give synced {b}, local-only {a} and
            // cloud-only {c}.
            val syncedUserIds = localAccountsUserId.intersect(cloudAccountsIds)
            val localOnly = localAccountsUserId - syncedUserIds
            val cloudOnly = cloudAccountsIds - syncedUserIds

            // The three sets are disjoint, so no putAll overwrites another. The map keeps
            // insertion order, so the output lists local-only ids, then cloud-only, then synced.
            val completeAccountIdsMap = buildMap {
                putAll(localOnly.associateWith { WalletStatus.LocalOnly })
                putAll(cloudOnly.associateWith { WalletStatus.WalletStatusDefault })
                putAll(syncedUserIds.associateWith { WalletStatus.Synced })
            }


            completeAccountIdsMap.map { (k, v) ->
                AccountPreview(k, v)
            }
        }
    }
}
