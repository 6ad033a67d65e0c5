/*
 * Records the local user's acceptance of a legal document. The user is looked up first and passed
 * to the repository's accept call, and the outcome is returned as an Either of AppError or Unit.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.query.GetLocalUser
import legal.LegalRepository
import usecase.UseCase

interface LegalAcceptSource : UseCase {
    class LegalAcceptSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalAcceptSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            FlowBuilder.build {
                // The user lookup has to come first because the repository call takes that user as
                // its argument.
                val me = meQuery().bind()
                legalService.acceptDorbeFenLegal(me).bind()
            }.toEither()
    }
}
