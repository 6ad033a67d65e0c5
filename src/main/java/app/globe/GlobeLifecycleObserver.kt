/*
 * Forwards lifecycle resume and pause events to the GlobeView held in the shared reference, so
 * rendering pauses and resumes with its owner; other events are ignored.
 */
package app.globe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import kotlin.jvm.internal.Ref

class GlobeLifecycleObserver(
    private val scope: EffectScope,
    private val viewRef: Ref.ObjectRef<Any?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // runCatching swallows any failure, including a failed cast when the reference holds
            // something other than a GlobeView.
            Lifecycle.Event.ON_RESUME -> runCatching {
                (viewRef.element as GlobeView?)?.resume()
            }

            Lifecycle.Event.ON_PAUSE -> runCatching {
                (viewRef.element as GlobeView?)?.pause()
            }

            else -> {}
        }
    }
}
