/*
 * Describes a button as either an icon or a text label, each with its click handler.
 */
package app.ui.components2

sealed interface ButtonVariant {
    data class IconButton(val iconResource: Int, val onClick: () -> Unit) : ButtonVariant
    data class TextButton(val text: String, val onClick: () -> Unit) : ButtonVariant
}
