package app.ui.components2

/**
 * Which way a [Flippable] card turns about its vertical axis when it flips.
 */
enum class FlipDirection {
    HORIZONTAL_CLOCKWISE,
    HORIZONTAL_ANTI_CLOCKWISE,
}
