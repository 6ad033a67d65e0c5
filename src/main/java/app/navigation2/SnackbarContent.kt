/*
 * Renders one snackbar for the data supplied by SnackbarHost. It is pushed down by a fixed top
 * padding and then by insets. It is colored with the theme's snackbar color for the background and
 * the surface color for text and action.
 */
package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SnackbarColor
import app.theme.SurfaceColor
import app.ui.insets.insetsPadding

/**
 * Snackbar aligned to the top center of a full-width box.
 *
 * @param topPadding top padding of the box, in dp.
 */
internal class SnackbarContent(
    private val topPadding: Float,
) {
    @Composable
    operator fun invoke(
        snackbarData: SnackbarData,
    ) {
        // Modifier order matters here. The fixed top offset is applied first and insetsPadding
        // inside it, so the two offsets add up. fillMaxWidth lets TopCenter center the snackbar
        // across the whole width.
        Box(
            modifier = Modifier
                .padding(top = topPadding.dp)
                .insetsPadding()
                .fillMaxWidth()
        ) {
            // The action text uses the same SurfaceColor as the message text.
            Snackbar(
                snackbarData = snackbarData,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = SnackbarColor,
                contentColor = SurfaceColor,
                actionColor = SurfaceColor
            )
        }

    }
}
