/*
 * Supplies the orb verification privacy analytics screen as a no-argument function.
 */
package app.verification6

import analytics3.Screen

object PrivacyScreenLambda:()->Screen{
	override fun invoke() = Screen.OrbVerificationPrivacy
}
