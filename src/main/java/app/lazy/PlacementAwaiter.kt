package app.lazy

import androidx.compose.ui.Modifier
import app.activity.BlockMapper
import app.device.CoreHelpers
import i2.n0_2
import k2.o0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Lets callers suspend until the node is first placed
class PlacementAwaiter : n0_2 {
    @JvmField
    var continuation: Continuation<Unit>? = null

    @JvmField
    var resumed = false

    /**
     * Returns at once after the first placement; otherwise suspends until h runs.
     */
    suspend fun awaitPlaced() {
        if (resumed) return

        // A replaced waiter is woken only after this call is resumed, so it also waits for
        // placement.
        val previous = continuation
        suspendCoroutine<Unit> { cont ->
            continuation = cont
        }
        // Wakes the waiter that this call replaced
        previous?.resume(Unit)
    }

    override fun h(coordinates: o0_2) {
        // resumed is set before resuming, so later awaitPlaced calls return at once and no
        // continuation is resumed twice from here.
        if (!resumed) {
            resumed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    override fun <R> E(initial: R, operation: (R, Modifier) -> R): R {
        return operation(initial, this)
    }

    override fun I(other: Modifier): h_2 = BlockMapper.combine(this, other)

    override fun L(predicate: (Modifier) -> Boolean): Boolean = CoreHelpers.matchesPredicate(this, predicate)
}
