package app.legal.usecase

import androidx.appcompat.widget.o0_2
import app.functional.Either
import app.identity.query.GetLocalUser
import com.lanbetor.domain.common.error.AppError
import computations.EffectRecovery
import computations.effect
import legal.LegalRepository
import usecase.UseCase2

interface LegalAcceptedUseCase : UseCase2<Boolean> {

    class LegalAcceptedUseCaseImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser,
    ) : LegalAcceptedUseCase {
        override suspend fun execute(): Either<AppError, Boolean> =
            o0_2.b(
                null,
                effect {
                    // No logged-in check precedes this, unlike LegalStatusUseCase; the local user
                    // is read first and then passed to hasAcceptedLegal.
                    val me = meQuery.execute().bind()
                    legalService.hasAcceptedLegal(me).bind()
                },
                EffectRecovery(null),
            )
    }
}
