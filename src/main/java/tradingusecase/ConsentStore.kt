package tradingusecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Records that the user accepted the trading terms. */
interface ConsentStore {
    suspend fun acceptLegal(): Either<AppError, Unit>
}
