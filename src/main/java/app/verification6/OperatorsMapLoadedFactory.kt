/*
 * Wraps an already built operators map URL in the screen event reporting that the URL was fetched.
 */
package app.verification6

import app.orb.verification.ScreenEvent

class OperatorsMapLoadedFactory(
    private val operatorsMapUrl: String
) : () -> ScreenEvent {
    override fun invoke(): ScreenEvent {
        return ScreenEvent.OperatorsMapUrlFetched(operatorsMapUrl)
    }
}
