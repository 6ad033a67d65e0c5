/*
 * Finds, among all wallets in the wallet store that the sign-in implementation exposes, the first
 * whose metadata userId equals the account's userId, giving null when none matches.
 */
package accounts

import account.Account2
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.userId
import app.functional.either
import app.functional.Either

/**
 * Looks up the local wallet by an [Account2.userId].
 */
class FindWalletByAccount(
    private val impl: WalletSignIn.WalletSignInImpl,
    private val account: Account2,
) {
    suspend operator fun invoke(): Either<AppError, LocalWallet?> {
        return either {
            // A failure from the store comes back as the Left and no search runs.
            impl.walletStore.allWallets().bind().find {
                it.metadata.userId == account.userId
            }
        }
    }
}
