/*
 * A pre-draw callback that waits for a view to report a pixel size, then unregisters itself and
 * resumes a suspended coroutine with that size only once.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PreDrawContinuationListener(
    private val view: BackupDrawerKt<View>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<StateStore>,
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = view.pixelSizeOrNull()
        if (size != null) {
            // A ViewTreeObserver that is no longer alive throws when it is changed, so the view's
            // current observer is used instead.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // Pre-draw can fire again before removal takes effect, and resuming a continuation
            // twice throws.
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // Returning true lets the frame draw every time.
        return true
    }
}
