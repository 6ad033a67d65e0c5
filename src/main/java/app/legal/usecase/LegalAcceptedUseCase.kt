/*
 * Answers whether the local user has signed the trading legal terms by loading that user and then
 * asking the legal repository, returning the answer or the first error as an Either.
 */
package app.legal.usecase

import app.functional.Either
import app.identity.query.GetLocalUser
import com.lanbetor.domain.common.error.AppError
import app.functional.effect.effect
import legal.LegalRepository
import app.usecase.UseCase2

interface LegalAcceptedUseCase : UseCase2<Boolean> {

    class LegalAcceptedUseCaseImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser,
    ) : LegalAcceptedUseCase {
        override suspend fun execute(): Either<AppError, Boolean> =
            (
                effect {
                    val me = meQuery.execute().bind()
                    legalService.isLanbetorTradingLegalSigned(me).bind()
                }
            ).toEither()
    }
}
