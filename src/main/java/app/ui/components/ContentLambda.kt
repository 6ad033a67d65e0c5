/*
 * Captures a label and a click handler in a composable that draws TitleButton.
 */
package app.ui.components

import androidx.compose.runtime.Composable

fun ContentLambda(text: String, onClick: () -> Unit): @Composable () -> Unit {
    return { TitleButton(text, onClick) }
}
