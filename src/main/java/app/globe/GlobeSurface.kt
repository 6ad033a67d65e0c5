package app.globe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

/**
 * The globe alone, with no country filter (GlSurface's filtered form is for the verification
 * screens): a GlobeView that pauses and resumes with the lifecycle and stops rendering when it
 * leaves the composition.
 */
@Composable
fun GlobeSurface(modifier: Modifier = Modifier) {
    val globeView = remember { Ref.ObjectRef<GlobeView?>() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> globeView.element?.resume()
                Lifecycle.Event.ON_PAUSE -> globeView.element?.pause()
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycle, observer, this, globeView)
    }

    AndroidView(
        factory = { context -> GlobeView(context).also { globeView.element = it } },
        modifier = modifier,
    )
}
