package app.menu

/** Default no-op dismiss handler. */
internal val DefaultGasFeeDismiss: () -> Unit = {}
