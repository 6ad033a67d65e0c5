package app.swap.ui

/**
 * Where a previewed transaction stands: Ready to confirm, Loading while it is sent, then Done or
 * Failed.
 */
enum class PageStatus {
    Ready,
    Loading,
    Done,
    Failed,
}
