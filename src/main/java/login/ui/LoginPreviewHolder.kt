/*
 * Keeps composable lambdas for login previews; only the surface lambda is reachable outside this
 * object.
 */
package login.ui

import androidx.compose.runtime.Composable
import app.ui.components2.PreviewBackground
import app.ui.components2.PreviewSurface

internal object LoginPreviewHolder {
    private val PreviewBackgroundLambda: @Composable () -> Unit = { PreviewBackground() }

    val PreviewSurfaceLambda: @Composable () -> Unit = { PreviewSurface() }
}
