package app.sheet

/** Events a bottom sheet dispatches to the store of the screen that opened it. */
enum class SheetEvent {
    /** The sheet was closed. */
    CLOSED,
}
