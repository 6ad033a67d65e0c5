/*
 * Checks that a wallet is stored and that an access token exists, combining both lookups inside a
 * flow block whose result is turned into an Either.
 */
package app.login

import app.auth.HasAccessToken
import app.flow.emit
import app.flow.flow as flowOf
import app.functional.Either
import app.store.WalletStore
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface WalletAccessCheck : UseCase2<Boolean> {
    class WalletAccessCheckImpl(
        private val walletStore: WalletStore,
        private val hasAccessToken: HasAccessToken,
    ) : WalletAccessCheck {

        override suspend fun execute(): Either<AppError, Boolean> =
            (
                flowOf {
                    val wallet = emit(walletStore.getWallet())
                    val isAuth = emit(hasAccessToken.execute())

                    // True only when a wallet is present and isAuth is true.
                    wallet != null && isAuth
                }
            ).toEither()
    }
}
