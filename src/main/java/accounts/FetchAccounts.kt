package accounts

import account.Account
import account.WalletStatus
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.LoadCloudBackups
import app.functional.Either
import app.functional.right
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import cloudbackup.CloudBackupAccount
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.userId
import app.functional.either as flow
import app.usecase.Dispatcher
import usecase.UseCase
import wallet.WalletStore

/**
 * Fetches accounts from the local store and the cloud backup and dispatches the resulting
 * account lists
 */
interface FetchAccounts : UseCase {
    /**
     * Local is an interim list, All is the final list, and Failed signals that the run returned a
     * Left.
     */
    sealed class AccountsResult {
        data class Local(val accounts: List<Account>) : AccountsResult()
        data class All(val accounts: List<Account>) : AccountsResult()
        object Failed : AccountsResult()
    }

    class FetchAccountsUseCase(
        private val dispatch: Dispatcher,
        private val walletStore: WalletStore,
        private val loadActiveCloudBackupAccount: GetCloudBackupStatus,
        private val getAllAccountsFromCloudBackup: LoadCloudBackups,
        private val logger: Logger2
    ) : FetchAccounts {

        override suspend operator fun invoke(): Either<AppError, Unit> {
            // A Left from any bind() in this block ends it early, so no All is dispatched after a
            // failed step.
            val result = flow {
                // first we get the local accounts
                logger.log(LogFormatter.format(LogTag.AppAccessTag, "Fetching local accounts"))
                val localAccounts = mutableListOf<Account>()
                // Only the first wallet from the store starts out selected.
                walletStore.getWallets().bind().forEachIndexed { index, localWallet ->
                    localAccounts.add(
                        Account(
                            userId = localWallet.metadata.userId
                                ?: "",
                            createdAt = localWallet.metadata.createdAt,
                            location = WalletStatus.LocalOnly,
                            isSelected = index == 0
                        )
                    )
                }
                logger.log(
                    LogFormatter.format(LogTag.AppAccessTag, "Fetched ${localAccounts.size} local accounts")
                )

                // Local is dispatched before the cloud lookup, so local accounts appear even when
                // the cloud step later fails.
                dispatch.invoke(AccountsResult.Local(localAccounts))

                // next we check if the cloud backup is available
                when (loadActiveCloudBackupAccount().bind()) {
                    CloudBackupAccount.None -> {
                        logger.log(LogFormatter.format(LogTag.AppAccessTag, "Cloud backup account not available"))
                        // With no cloud account, All carries the same list as Local, so every
                        // successful run ends with an All.
                        dispatch.invoke(AccountsResult.All(localAccounts))
                    }

                    is CloudBackupAccount.Account -> {
                        logger.log(LogFormatter.format(LogTag.AppAccessTag, "Fetching backed up accounts from cloud"))
                        // next we get the accounts backed up in the cloud
                        val cloudAccounts = getAllAccountsFromCloudBackup().bind()
                        logger.log(
                            LogFormatter.format(
                                LogTag.AppAccessTag,
                                "Fetched ${cloudAccounts.size} backed up accounts from cloud"
                            )
                        )

                        // Get list of user IDs from local accounts for quick lookup
                        val localUserIds = localAccounts.map { it.userId }.toSet()

                        // Map cloud accounts by user ID
                        val cloudUserIds = cloudAccounts.groupBy { account ->
                            account.userId
                        }.mapValues { it.value.firstOrNull() }

                        // Update local accounts that exist in cloud
                        val updatedLocalAccounts = localAccounts.map { localAccount ->
                            if (cloudUserIds.containsKey(localAccount.userId)) {
                                // Account exists in both local and cloud, update to BOTH status
                                localAccount.copy(location = WalletStatus.Synced,
                                    isSelected = false,
                                    createdAt = localAccount.createdAt ?: cloudUserIds[localAccount.userId]?.createdAt
                                )
                            } else {
                                // Account only exists locally
                                localAccount
                            }
                        }

                        // Merge the updated local accounts with cloud-only accounts
                        val mergedAccounts = updatedLocalAccounts + cloudAccounts.filter { cloudAccount ->
                                !localUserIds.contains(cloudAccount.userId)
                            }

                        // Re-apply the isSelected rule after merging so that only the first
                        // account in the list is selected
                        val finalMergedAccounts = mergedAccounts.mapIndexed { index, account ->
                            account.copy(isSelected = index == 0)
                        }

                        // Local accounts keep store order and come first, followed by cloud-only
                        // accounts in cloud order, with only index 0 selected. For example, local
                        // [A, B] and cloud [B, C] give [A (LOCAL, selected), B (BOTH), C]. B takes
                        // the cloud createdAt only if its local one is null.
                        dispatch.invoke(
                            AccountsResult.All(finalMergedAccounts)
                        )
                    }
                }
                Unit
            }
            // Failed can follow an earlier Local dispatch when the failure comes from the cloud
            // steps.
            if (result is Either.Left) {
                dispatch.invoke(AccountsResult.Failed)
            }
            return result
        }
    }
}
