/*
 * Reports which trading contract applies; the result is always the EU contract, wrapped as a
 * success.
 */
package app.legal.usecase

import app.contract.TradingContract
import app.functional.Either
import app.functional.right
import com.lanbetor.domain.common.error.AppError
import legal.LegalRepository
import app.usecase.UseCase2

interface LegalDocumentsUseCase : UseCase2<TradingContract> {

    class LegalDocumentsUseCaseImpl(private val legalService: LegalRepository) :
        LegalDocumentsUseCase {
        /**
         * No lookup happens here, so this call never returns an error.
         */
        override suspend fun execute(): Either<AppError, TradingContract> =
            TradingContract.EU.right()
    }
}
