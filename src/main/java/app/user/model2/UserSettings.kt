package app.user.model2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** The device and app details analytics holds for this install. */
interface UserSettings {
    suspend fun fetch(): Either<AppError, BrimeLioUserAgent>
}
