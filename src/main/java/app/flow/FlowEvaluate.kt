package app.flow

import app.functional.Either
import app.functional.effect.Effect
import com.lanbetor.domain.common.error.AppError

/** Runs the flow and returns how it ended: its value, or the first error it bound. */
suspend fun <A> Effect<AppError, A>.evaluate(): Either<AppError, A> = collectFirst()
