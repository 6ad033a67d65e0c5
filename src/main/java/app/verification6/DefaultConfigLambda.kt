/*
 * Gives OrbVerificationFindOperators as the Screen on every call.
 */
package app.verification6

import analytics3.Screen

object DefaultConfigLambda : () -> Screen {
    override fun invoke() = Screen.OrbVerificationFindOperators
}
