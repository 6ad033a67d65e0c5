/*
 * Answers whether trading legal terms are accepted by checking the stored session flag first and
 * only then asking the remote contract status; a true remote answer is also passed to
 * ConsentStore.acceptLegal.
 */
package app.trading.legal

import app.functional.Either
import app.functional.either
import com.lanbetor.domain.common.error.AppError
import app.legal.usecase.LegalAcceptedUseCase
import tradingstore.SessionStore
import tradingusecase.ConsentStore
import tradingusecase.IsTradingLegalAcceptedUseCase

class TradingLegalRepository(
    private val lanbetorTradingSharedPreferencesStore: SessionStore,
    private val setLanbetorTradingLegalAccepted: ConsentStore,
    private val queryLanbetorTradingContractStatus: LegalAcceptedUseCase
) : IsTradingLegalAcceptedUseCase {
    override suspend fun isLegalAccepted(): Either<AppError, Boolean> = either {
        // A stored acceptance returns true without any remote call.
        if (lanbetorTradingSharedPreferencesStore.hasAcceptedLegal()) {
            return@either true
        }
        // A failed query short-circuits the either block, returning its AppError as the result.
        val contractStatus = queryLanbetorTradingContractStatus.execute().bind()
        if (contractStatus) {
            // The outcome of storing the acceptance does not change the result.
            setLanbetorTradingLegalAccepted.acceptLegal()
        }
        contractStatus
    }
}
