package app.ticket

import app.dispatch.Dispatcher
import kotlinx.coroutines.delay

/**
 * Counts down the seconds before a new SMS code may be asked for: the action [execute]'s onTick
 * makes of each remaining second is dispatched, a second apart, then the one onFinished makes.
 */
interface TicketRepository {
    suspend fun execute(request: CountdownRequest, onTick: (Int) -> Any, onFinished: () -> Any)

    /** How long the countdown runs. */
    sealed class CountdownRequest(val seconds: Int) {
        /** The usual wait before a code may be resent. */
        class Default : CountdownRequest(RESEND_WAIT_SECONDS)

        companion object {
            const val RESEND_WAIT_SECONDS = 30
        }
    }

    /** Ticks once a second through the store's dispatcher. */
    class CountdownTimer(private val dispatch: Dispatcher) : TicketRepository {
        override suspend fun execute(request: CountdownRequest, onTick: (Int) -> Any, onFinished: () -> Any) {
            for (secondsLeft in request.seconds downTo 1) {
                dispatch(onTick(secondsLeft))
                delay(TICK_MILLIS)
            }
            dispatch(onFinished())
        }

        private companion object {
            const val TICK_MILLIS = 1_000L
        }
    }
}
