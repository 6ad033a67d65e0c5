/*
 * Looks up the local user and then has the repository accept the signup contracts for that user.
 * The outcome of both steps is returned as an Either of AppError or Unit.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.query.GetLocalUser
import legal.LegalRepository
import usecase.UseCase

interface LegalRejectSource : UseCase {
    class LegalRejectSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalRejectSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            FlowBuilder.build {
                // The user is resolved before the repository call because that call needs it as
                // its argument.
                val me = meQuery().bind()
                legalService.acceptSignupContracts(me).bind()
            }.toEither()
    }
}
