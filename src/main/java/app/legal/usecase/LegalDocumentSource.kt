/*
 * Loads the data consent contract by handing the call straight to the repository, so its result or
 * AppError reaches the caller unchanged.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.contract.DataConsentContract
import app.functional.Either
import legal.LegalRepository
import usecase.ResultUseCase

interface LegalDocumentSource : ResultUseCase<DataConsentContract> {
    class LegalDocumentSourceImpl(
        private val legalService: LegalRepository
    ) :
        LegalDocumentSource {
        override suspend operator fun invoke(): Either<AppError, DataConsentContract> =
            legalService.loadDataConsentContract()
    }
}
