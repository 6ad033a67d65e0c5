package app.screen

/** Lifecycle events a screen dispatches to its store. */
enum class ScreenEvent {
    /** The screen has become visible. */
    SHOWN,
}
