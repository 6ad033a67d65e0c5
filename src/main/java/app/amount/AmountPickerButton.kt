/*
 * Holds the continue button's label and whether it can be pressed.
 */
package app.amount

data class Button(
    val title: String,
    val isEnabled: Boolean,
)
