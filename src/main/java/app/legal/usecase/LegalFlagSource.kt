/*
 * Checks whether the local user has signed the legal document named by the input string. The user
 * is looked up first, and the repository's Boolean or AppError comes back as an Either.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.identity.query.GetLocalUser
import legal.LegalRepository
import usecase.ResultUseCase

interface LegalFlagSource : ResultUseCase.WithInput<String, Boolean> {
    class LegalFlagSourceImpl(
        private val legalService: LegalRepository,
        private val meQuery: GetLocalUser
    ) :
        LegalFlagSource {
        override suspend operator fun invoke(input: String): Either<AppError, Boolean> =
            FlowBuilder.build {
                val me = meQuery().bind()
                // The input string is forwarded as is, with no check here for blank or unknown
                // values.
                legalService.isDorbeFenLegalSigned(me, input).bind()
            }.toEither()
    }
}
