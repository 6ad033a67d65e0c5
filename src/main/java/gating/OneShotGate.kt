package gating

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

/**
 * Lets a job through once until [reset]: the activity list's next-page load runs a single time
 * however often the list asks for it, and is let through again once the list is reset (refreshed
 * or left).
 */
interface OneShotGate {

    /** What [runOnce] did: ran the job ([Valid] with its result) or found the gate already used. */
    sealed class GateResult<out T> {
        object AlreadyUsed : GateResult<Nothing>()
        data class Valid<out T>(val result: T) : GateResult<T>()
    }

    /**
     * Runs [block] if the gate is open and closes it. A block that fails opens the gate again, so
     * the job can be retried, and its failure comes back as the Left.
     */
    suspend fun <T> runOnce(block: suspend () -> T): Either<AppError, GateResult<T>>

    /** Opens the gate again. */
    fun reset()

    class DefaultOneShotGate : OneShotGate {
        private val used = AtomicBoolean(false)

        override suspend fun <T> runOnce(block: suspend () -> T): Either<AppError, GateResult<T>> {
            if (!used.compareAndSet(false, true)) return Either.Right(GateResult.AlreadyUsed)
            return try {
                Either.Right(GateResult.Valid(block()))
            } catch (e: CancellationException) {
                used.set(false)
                throw e
            } catch (e: Exception) {
                used.set(false)
                Either.Left(AppError.GenericError(e))
            }
        }

        override fun reset() {
            used.set(false)
        }
    }
}
