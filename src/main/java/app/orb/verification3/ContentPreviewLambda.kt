/*
 * Stateless composable object that only renders CheckmarkOrb, with no parameters.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable

internal class ContentPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CheckmarkOrb()
    }
}
