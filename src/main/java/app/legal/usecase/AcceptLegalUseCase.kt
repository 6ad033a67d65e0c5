/*
 * Stores the logged-in member's consent flag: the member id lookup runs first and feeds the
 * consent repository write, and the result comes back as an Either.
 */
package app.legal.usecase

import app.identity.query.GetLoggedInUsername
import app.functional.effect.effect
import consent.ConsentRepository
import usecase.UseCase

interface AcceptLegalUseCase : UseCase.Middleware<AcceptLegalUseCase.Request> {

    data class Request(val enabled: Boolean)

    class AcceptLegalUseCaseImpl(
        private val legalRepository: ConsentRepository,
        private val myIdQuery: GetLoggedInUsername,
    ) : AcceptLegalUseCase {
        override suspend fun execute(request: Request) =
            (
                effect {
                    // If the id lookup fails, bind ends the block with that error and the
                    // repository is never called.
                    val memberId = myIdQuery.execute().bind()
                    legalRepository.setConsent(memberId, request.enabled).bind()
                }
            ).toEither()
    }
}
