/*
 * Shows the globe's GL view inside Compose, pausing and resuming it with the host lifecycle and
 * pushing the country filter to it. A shared reference holder links the AndroidView update
 * callback, which stores the view, to the lifecycle observer and LifecycleDisposable, which read
 * that view and clear it on disposal.
 */
package app.globe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Composable that hosts the globe's GL surface view and ties it to the lifecycle */
@Composable
fun GlSurface(modifier: Modifier = Modifier, countries: ImmutableList<String>? = null) {
    // A mutable holder lets the observer, the disposal object and the update callback created in
    // this composition share the current view.
    val surfaceView = Ref.ObjectRef<GlobeView?>()
    surfaceView.element = remember<GlobeView?> { null }
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycleOwner) {
        val glSurfaceViewLifecycleObserver =
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        // Resuming also clears stopRequested, undoing the stop that disposal sets.
                        Lifecycle.Event.ON_RESUME -> {
                            surfaceView.element?.onResume()
                            surfaceView.element?.renderState?.stopRequested = false
                        }
                        Lifecycle.Event.ON_PAUSE -> surfaceView.element?.onPause()
                        else -> {}
                    }
                }
            }
        // The returned LifecycleDisposable removes this observer when the lifecycle changes or the
        // composable leaves composition.
        lifecycleOwner.addObserver(glSurfaceViewLifecycleObserver)
        LifecycleDisposable(
            lifecycleOwner = lifecycleOwner,
            observer = glSurfaceViewLifecycleObserver,
            scope = this,
            viewRef = surfaceView,
        )
    }

    val context = LocalContext.current

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The update callback stores the view and applies the filter in the view's own scope, so
        // the filter is set even if the effect below ran before any view was stored.
        AndroidView(
            factory = { GlobeView(context) },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                surfaceView.element = view

                view.scope.launch { view.setCountryFilter(countries) }
            },
        )
    }

    // Keyed on countries, this reapplies the filter whenever the list changes.
    LaunchedEffect(countries) {
        surfaceView.element?.apply { scope.launch { setCountryFilter(countries) } }
    }
}
