/*
 * Holds a composable lambda that emits nothing when it is invoked.
 */
package app.ui.components2

import androidx.compose.runtime.Composable

object PreviewLambdas {
    val previewLambda: @Composable () -> Unit = { }
}
