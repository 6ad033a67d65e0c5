/*
 * Produces the ScreenCancel event on every call; ScreenAction here is an alias for ScreenEvent.
 */
package app.verification6

import app.orb.verification.ScreenEvent as ScreenAction

object EmptyStateProvider : () -> ScreenAction {
    override fun invoke(): ScreenAction = ScreenAction.ScreenCancel
}
