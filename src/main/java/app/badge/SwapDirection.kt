package app.badge

/**
 * The side a card was swiped towards; it decides which way the card turns over.
 */
enum class SwapDirection {
    LEFT,
    RIGHT,
}
