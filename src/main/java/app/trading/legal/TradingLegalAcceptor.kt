package app.trading.legal

import app.functional.Either
import app.functional.either
import arrow.core.right
import com.lanbetor.domain.common.error.AppError
import app.legal.usecase.LegalSyncSource
import tradingstore.SessionStore
import tradingusecase.ConsentStore

class TradingLegalAcceptor(
    private val lanbetorTradingSharedPreferencesStore: SessionStore,
    private val acceptLanbetorTradingContract: LegalSyncSource
) : ConsentStore {
    override suspend fun acceptLegal(): Either<AppError, Unit> {
        return either {
            // The local flag is set only after the remote call, so a failed call leaves it unset.
            Unit.right()
            // A failed remote call becomes the returned error.
            acceptLanbetorTradingContract().bind()
            lanbetorTradingSharedPreferencesStore.markLegalAccepted()
        }
    }
}
