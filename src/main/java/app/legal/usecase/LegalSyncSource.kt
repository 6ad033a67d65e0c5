/*
 * Runs a trading contracts load on the repository, then looks up the local user and accepts the
 * trading contracts for that user. The outcome is returned as an Either of AppError or Unit.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.query.GetLocalUser
import legal.LegalRepository
import usecase.UseCase

interface LegalSyncSource : UseCase {
    class LegalSyncSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalSyncSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            FlowBuilder.build {
                legalService.loadLanbetorTradingContracts()
                // The user lookup comes after the load, so the load runs even when no local user
                // can be resolved.
                val me = meQuery().bind()
                legalService.acceptLanbetorTradingContracts(me).bind()
            }.toEither()
    }
}
