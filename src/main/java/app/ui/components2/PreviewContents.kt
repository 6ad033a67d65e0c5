/*
 * Holds two shared composable lambdas whose empty bodies draw nothing when invoked.
 */
package app.ui.components2

import androidx.compose.runtime.Composable

internal object PreviewContents {
    val firstPreview: @Composable() () -> Unit = {
    }

    val secondPreview: @Composable() () -> Unit = {
    }
}
