/*
 * Yields Screen.VerificationIntro as an effect each time it is invoked.
 */
package app.verification6

import analytics3.Screen

object VerificationIntroProvider : () -> OrbVerificationEffect {
    override fun invoke() = Screen.VerificationIntro
}
