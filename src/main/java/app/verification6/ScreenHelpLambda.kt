/*
 * Supplies ScreenEvent.ScreenHelp wherever a no-argument function is expected.
 */
package app.verification6

import app.orb.verification.ScreenEvent

object ScreenHelpLambda:()->ScreenEvent{
	override fun invoke() = ScreenEvent.ScreenHelp
}
