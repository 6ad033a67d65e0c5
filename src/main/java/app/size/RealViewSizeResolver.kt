/*
 * Resolves a view's size by checking it right away. If the size is not yet known, it suspends
 * until a pre-draw pass supplies it through PreDrawContinuationListener. Cancelling the waiting
 * coroutine unregisters that listener. Equality depends on both the view and the subtractPadding
 * flag.
 */
package app.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("EqualsOrHashCode")
internal class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : BackupDrawerKt<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun size(): StateStore {
        // Return the view's size right away if it is already known.
        val size = pixelSizeOrNull()
        if (size != null) {
            return size
        }

        // Otherwise, wait until the view is about to be drawn.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The cast is unchecked because the listener expects a View-typed receiver while this
            // class is generic over T.
            val preDrawListener = PreDrawContinuationListener(this as BackupDrawerKt<View>, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Without this step, a cancelled request would leave the listener attached to the
            // view.
            continuation.invokeOnCancellation {
                // This uses the same alive check as the listener, because a dead observer cannot
                // be modified.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is RealViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // The flag separates resolvers that wrap the same view.
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }
}
