/*
 * Records the local user's data consent. The user is fetched first and passed to the repository's
 * accept call, and the outcome is returned as an Either of AppError or Unit.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.query.GetLocalUser
import legal.LegalRepository
import usecase.UseCase

interface LegalStatusSource : UseCase {
    class LegalStatusSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalStatusSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            FlowBuilder.build {
                val me = meQuery().bind()
                legalService.acceptDataConsent(me).bind()
            }.toEither()
    }
}
