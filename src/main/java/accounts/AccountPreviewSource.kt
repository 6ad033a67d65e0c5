/*
 * Resolves one account preview into a full Account, choosing the source by the preview's location.
 * Local and synced previews are looked up among the wallets in WalletStore, while cloud-only
 * previews are loaded through LoadCloudBackup. Failures from either source end the call with a
 * Left.
 */
package accounts

import account.Account
import account.AccountPreview
import account.WalletStatus
import app.cloudbackup.LoadCloudBackup
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.userId
import app.functional.either as flow
import app.functional.either as fx
import javax.inject.Inject
import app.usecase.UseCase2 as UseCase
import wallet.WalletStore

interface AccountPreviewSource : UseCase.WithRequest<AccountPreviewSource.Request, Account?> {
    class Impl @Inject constructor(
        private val walletStore: WalletStore,
        private val getAccountFromCloudBackup: LoadCloudBackup
    ) : AccountPreviewSource {
        /**
         * Inside the fx block each bind stops the call at the first Left and returns that error
         * instead of an account.
         */
        override suspend fun execute(param: Request): Either<AppError, Account?> = fx {
            val preview = param.accountPreview

            when (preview.location) {
                WalletStatus.LocalOnly,
                WalletStatus.Synced -> {
                    val userId = preview.userId
                    flow {
                        val wallets = walletStore.getWallets().bind()
                        // find takes the first wallet whose metadata userId equals the preview's;
                        // if none matches, the result is a null Account rather than an error.
                        wallets.find { it.metadata.userId == userId }?.let {
                            // The account is always marked LocalOnly, even when the preview was
                            // Synced, and a null metadata userId becomes an empty string.
                            Account(it.metadata.userId ?: "", false, it.metadata.createdAt, WalletStatus.LocalOnly)
                        }
                    }.bind()
                }

                // No local wallet is consulted here, so a failed cloud load becomes the Left of
                // the whole call.
                WalletStatus.WalletStatusDefault -> {
                    // Get account details from cloud backup object
                    getAccountFromCloudBackup.execute(LoadCloudBackup.Request(param.accountPreview.userId)).bind()
                }
            }
        }
    }

    data class Request(
        val accountPreview: AccountPreview
    )
}
