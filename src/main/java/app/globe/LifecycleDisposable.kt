/*
 * Undoes GlSurface's lifecycle setup when its DisposableEffect ends.
 */
package app.globe

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

class LifecycleDisposable(
    private val lifecycleOwner: Lifecycle,
    private val observer: LifecycleEventObserver,
    scope: DisposableEffectScope,
    private val viewRef: Ref.ObjectRef<GlobeView?>,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.removeObserver(observer)

        // The observer is removed first, so no later resume can clear the stop flag; runCatching
        // discards any exception raised while reaching the render state.
        runCatching {
            viewRef.element?.renderState?.stopRequested = true
        }

        viewRef.element = null
    }
}
