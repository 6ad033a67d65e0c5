package app.action

/** App-wide requests that a flow's reducer raises and another part of the app answers. */
sealed class AppAction {
    /**
     * The number being verified belongs to another account: the sheet that asks whether to move it
     * here (continue) or to keep the old one ([restoreOld]) or cancel.
     */
    data class OverwriteOrCancelModalRequested(val restoreOld: Boolean) : AppAction()
}
