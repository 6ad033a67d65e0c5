/*
 * Returns a composable lambda that shows label as HeadlineText with the given modifier.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun labeledTextLambda(label: String, modifier: Modifier): @Composable () -> Unit = {
    HeadlineText(label, modifier)
}
