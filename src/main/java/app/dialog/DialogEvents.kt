package app.dialog

/** Dispatched when the user confirms the dialog a screen shows. */
object DialogConfirmed

/** Dispatched when the dialog a screen shows is dismissed without confirming it. */
object DialogDismissed
