package effects

import app.functional.Either
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

/**
 * Receiver of a [runEffect] block: [bind] unwraps a result, and a Left ends the block with an
 * ErrorOccurred action, as in every background effect.
 */
class RunEffectScope(private val scope: EffectScope) {
    suspend fun <R> bind(result: Either<AppError, R>): R = scope.unwrap(result)
}

/** Runs a suspending block in the background (see Effects.launch). */
fun runEffect(block: suspend RunEffectScope.() -> Any?): StoreEffect =
    Effects.launch { RunEffectScope(this).block() }

/** Both effects, this one first (see Effects.combine). */
operator fun StoreEffect.plus(other: StoreEffect): StoreEffect = Effects.combine(this, other)
