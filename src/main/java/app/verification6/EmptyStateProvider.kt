package app.verification6

import app.orb.verification.ScreenAction

/**
 * Holds no state, so every call yields the same ScreenCancel.
 */
object EmptyStateProvider : () -> ScreenAction {
    override fun invoke(): ScreenAction = ScreenAction.ScreenCancel
}
