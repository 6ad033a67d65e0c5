package domain

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import java.math.BigDecimal

/**
 * The count of the app's verified users, as the backend's activations feed reports it
 * (UsersCountRepository serves it).
 */
interface TokenStore {
    suspend fun getUsersCount(): Either<AppError, BigDecimal>
}
