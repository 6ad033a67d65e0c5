/*
 * Supplies the orb verification instructions analytics screen as a no-argument function.
 */
package app.verification6

import analytics3.Screen

object InstructionsScreenLambda:()->Screen{
	override fun invoke() = Screen.OrbVerificationInstructions
}
