package app.restore

/**
 * Where a recovery step sits relative to the step shown now: the current one in the CENTER, the
 * one before it at the TOP, the next one at the BOTTOM, any other INVISIBLE below the box.
 */
enum class StepPosition {
    TOP,
    CENTER,
    BOTTOM,
    INVISIBLE,
}
