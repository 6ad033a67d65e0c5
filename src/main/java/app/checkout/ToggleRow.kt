/*
 * Holds a title, subtitle, click and long-click handlers, and enabled and checked flags, and draws
 * them as a single AmountPickerBar.
 */
package app.checkout

import androidx.compose.runtime.Composable

class ToggleRow(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val enabled: Boolean,
    val checked: Boolean
) {
    @Composable
    fun Content() {
        // These locals copy the properties unchanged, so AmountPickerBar gets the same values as
        // reading the properties directly.
        val thisEnabled = enabled
        val thisChecked = checked
        val thisOnClick = onClick
        val thisTitle = title
        val thisSubtitle = subtitle
        val thisOnLongClick = onLongClick
        AmountPickerBar(
            title = thisTitle,
            subtitle = thisSubtitle,
            onClick = thisOnClick,
            onLongClick = thisOnLongClick,
            enabled = thisEnabled,
            checked = thisChecked
        )
    }
}
