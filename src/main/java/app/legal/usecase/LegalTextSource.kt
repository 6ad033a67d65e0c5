/*
 * Loads the legal contract identified by the input string straight from the repository and returns
 * its Either unchanged, without resolving any user first.
 */
package app.legal.usecase

import com.lanbetor.domain.common.error.AppError
import app.contract.DorbeFenLegalContract
import app.functional.Either
import legal.LegalRepository
import usecase.ResultUseCase

interface LegalTextSource : ResultUseCase.WithInput<String, DorbeFenLegalContract> {
    class LegalTextSourceImpl(
        private val legalService: LegalRepository
    ) :
        LegalTextSource {
        override suspend operator fun invoke(input: String): Either<AppError, DorbeFenLegalContract> =
            legalService.loadDorbeFenLegalContract(input)
    }
}
