package tradingusecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Whether the user accepted the trading terms. */
interface IsTradingLegalAcceptedUseCase {
    suspend fun isLegalAccepted(): Either<AppError, Boolean>
}
