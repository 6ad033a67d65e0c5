/*
 * Stateless composable object whose only output is the ShowFaceStep composable.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable

internal class StatusPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowFaceStep()
    }
}
