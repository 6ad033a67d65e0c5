package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import effect.EffectRunner
import app.flow.FlowBuilder
import flow.ResultMapper
import app.functional.Either
import app.identity.query.GetLocalUser
import repository.LegalRepository
import usecase.UseCase

interface LegalAcceptSource : UseCase {
    class LegalAcceptSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalAcceptSource {
        override suspend operator fun invoke(): Either<AppError, Unit> =
            EffectRunner.fold(
                null,
                FlowBuilder.build {
                    // Acceptance is recorded against the local user, so the lookup is bound first;
                    // its failure becomes this call's error instead.
                    val me = meQuery().bind()
                    legalService.acceptLegal(me)
                },
                ResultMapper(null)
            )
    }
}
