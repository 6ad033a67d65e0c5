package app.lazy

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.OnPlacedModifier
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Lets callers suspend until the node is first placed
class PlacementAwaiter : OnPlacedModifier {
    @JvmField
    var continuation: Continuation<Unit>? = null

    @JvmField
    var resumed = false

    /**
     * Returns at once after the first placement; otherwise suspends until onPlaced runs.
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

    override fun onPlaced(coordinates: LayoutCoordinates) {
        // resumed is set before resuming, so later awaitPlaced calls return at once and no
        // continuation is resumed twice from here.
        if (!resumed) {
            resumed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        return operation(initial, this)
    }

    override fun then(other: Modifier): Modifier = super.then(other)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = predicate(this)
}
