package app.orb.verification3

/**
 * Where one step of the orb verification stands, as its status line shows it: nothing yet, under
 * way, done, or failed.
 */
internal enum class ProgressState {
    Idle,
    Loading,
    Success,
    Error,
}
