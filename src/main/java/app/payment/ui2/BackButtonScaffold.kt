/*
 * Wraps a step's content in a full-size box, inset 12 dp from the top, with a back button at the
 * top-start corner. The content runs in the same BoxScope, so it can align itself; it is drawn
 * after the button, so it sits above it wherever they overlap.
 */
package app.payment.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens

@Composable
fun BackButtonScaffold(
    onBackClicked: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // TopStart content alignment means children without their own align also start at the button's
    // corner.
    Box(
        modifier = Modifier
            .fillMaxSize() // Honor the host container's physical space
            .padding(top = 12.dp), // Breathing room at the top
        contentAlignment = Alignment.TopStart
    ) {
        // 1. Consistent Navigation Header
        BackButton(
            Modifier.align(Alignment.TopStart),
            ColorTokens.accent,
            ColorTokens.onAccent,
            onBackClicked
        )

        // 2. Step-Specific Content
        content()
    }
}
