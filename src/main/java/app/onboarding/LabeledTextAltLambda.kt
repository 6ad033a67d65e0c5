/*
 * Returns a composable lambda that shows value as BodyText with the given modifier.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun labeledTextAltLambda(value: String, modifier: Modifier): @Composable () -> Unit = {
    BodyText(value, modifier)
}
