package app.signup

import app.functional.Either
import app.user.model2.User
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import domain.UserRepository

/** The signed-in user's profile. */
internal suspend fun UserRepository.getUser(): Either<AppError, User> = getUserProfile()

/** The time [duration] seconds after this one. */
internal operator fun Epoch.plus(duration: Epoch): Epoch = Epoch(value + duration.value)

/** The seconds from [earlier] to this time. */
internal operator fun Epoch.minus(earlier: Epoch): Epoch = Epoch(value - earlier.value)
