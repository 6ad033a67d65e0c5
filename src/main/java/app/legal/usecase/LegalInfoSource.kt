/*
 * Loads the privacy contracts from the repository and returns its Either unchanged, with no user
 * lookup or extra processing.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.contract.PrivacyContract
import app.functional.Either
import legal.LegalRepository
import usecase.ResultUseCase

interface LegalInfoSource : ResultUseCase<PrivacyContract> {
    class LegalInfoSourceImpl(
        private val legalService: LegalRepository
    ) :
        LegalInfoSource {
        override suspend operator fun invoke(): Either<AppError, PrivacyContract> =
            legalService.loadPrivacyContracts()
    }
}
