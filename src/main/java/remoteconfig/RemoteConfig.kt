package remoteconfig

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * A setting the orb's operators map reads while it runs (VerificationReducer2's
 * isLocationTurnedOn): whether it is turned on, or the error that kept it from being read.
 */
fun interface RemoteConfig<T> {
    suspend fun isTurnedOn(): Either<AppError, T>
}
