package app.menu

/** Default no-op dismiss handler. */
internal val DefaultErrorDismiss: () -> Unit = {}
