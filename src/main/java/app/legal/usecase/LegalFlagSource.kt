package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import effect.EffectRunner
import app.flow.FlowBuilder
import flow.ResultMapper
import app.functional.Either
import app.identity.query.GetLocalUser
import repository.LegalRepository
import usecase.ResultUseCase

interface LegalFlagSource : ResultUseCase.WithInput<String, Boolean> {
    class LegalFlagSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalFlagSource {
        override suspend operator fun invoke(input: String): Either<AppError, Boolean> =
            EffectRunner.fold(
                null,
                FlowBuilder.build {
                    val me = meQuery().bind()
                    // Both the lookup and the flag read are bound, so the flag becomes the success
                    // value and either failure becomes the error.
                    legalService.getFlag(me, input).bind()
                },
                ResultMapper(null)
            )
    }
}
