/*
 * Wraps a back-navigation callback as a composable that renders OfframpTopBar with it.
 */
package app.offramp2

import androidx.compose.runtime.Composable

internal class ContentLambda(private val popBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OfframpTopBar(popBack)
    }
}
