package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import effect.EffectRunner
import app.flow.FlowBuilder
import flow.ResultMapper
import app.functional.Either
import app.identity.query.GetLocalUser
import repository.LegalRepository
import usecase.UseCase

interface LegalSyncSource : UseCase {
    class LegalSyncSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalSyncSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            EffectRunner.fold(
                null,
                FlowBuilder.build {
                    // Refresh runs before the user lookup and the sync, and its result is not
                    // bound here, unlike the lookup.
                    legalService.refreshLegal()
                    val me = meQuery().bind()
                    legalService.syncLegal(me)
                },
                ResultMapper(null)
            )
    }
}
