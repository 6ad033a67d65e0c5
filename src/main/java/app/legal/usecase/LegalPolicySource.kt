/*
 * Loads the signup contracts from the repository and returns its Either unchanged, with no user
 * lookup or extra processing.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.contract.SignupContracts
import app.functional.Either
import legal.LegalRepository
import usecase.ResultUseCase

interface LegalPolicySource : ResultUseCase<SignupContracts> {
    class LegalPolicySourceImpl(
        private val legalService: LegalRepository
    ) :
        LegalPolicySource {
        override suspend operator fun invoke(): Either<AppError, SignupContracts> =
            legalService.loadSignupContracts()
    }
}
