package app.profile.usecase

import app.identity.query.GetLoggedInUsername
import app.profile.data.DeleteProfileRepository
import app.transaction2.PendingTransaction
import app.usecase.NoParamsUseCase.UseCase
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.functional.effect.effect

/**
 * Use case for deleting the user's profile
 */
interface DeleteProfileUseCase : UseCase<TokenSymbol, PendingTransaction> {

    /**
     * Implementation for deleting the user's profile
     */
    class Impl(
        private val repository: DeleteProfileRepository,
        private val myIdQuery: GetLoggedInUsername
    ) : DeleteProfileUseCase {

        /**
         * Returns a PendingTransaction; the id always comes from the logged-in user, never from
         * params.
         */
        override suspend fun invoke(params: TokenSymbol): PendingTransaction {
            // params.symbol is passed on as the username argument, not as the id.
            val userId = params.symbol
            return (
                effect {
                    // Resolve the logged-in id first, then delete the profile for it
                    val id = myIdQuery().bind()
                    repository.deleteProfile(id = id, username = userId).bind()
                }
            ).toEither()
        }
    }
}
