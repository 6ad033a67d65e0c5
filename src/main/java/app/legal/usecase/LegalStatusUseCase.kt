/*
 * Fetches the current user's signed signup contracts, or null when no one is logged in; the wallet
 * access check gates loading the local user and querying the legal repository.
 */
package app.legal.usecase

import app.contract.SignupContracts
import app.functional.Either
import app.identity.query.GetLocalUser
import app.login.WalletAccessCheck
import com.lanbetor.domain.common.error.AppError
import app.functional.effect.effect
import legal.LegalRepository
import app.usecase.UseCase2

interface LegalStatusUseCase : UseCase2<SignupContracts?> {

    class LegalStatusUseCaseImpl(
        private val legalService: LegalRepository,
        private val isUserLoggedIn: WalletAccessCheck,
        private val meQuery: GetLocalUser,
    ) : LegalStatusUseCase {
        override suspend fun execute(): Either<AppError, SignupContracts?> =
            (
                effect {
                    // A failing check surfaces its error, while a false answer returns null as a
                    // success without touching the user query or repository.
                    if (isUserLoggedIn.execute().bind().not()) {
                        return@effect null
                    }
                    val me = meQuery.execute().bind()
                    legalService.fetchSignedContracts(me).bind()
                }
            ).toEither()
    }
}
