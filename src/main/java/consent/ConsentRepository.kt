package consent

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** The user's optional consent to the full data custody, kept on the server. */
interface ConsentRepository {
    suspend fun setConsent(userId: String, enabled: Boolean): Either<AppError, Unit>
}
