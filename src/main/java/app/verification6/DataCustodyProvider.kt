/*
 * Returns Screen.OrbVerificationDataCustody as the effect each time it is invoked.
 */
package app.verification6

import analytics3.Screen

object DataCustodyProvider : () -> OrbVerificationEffect {
    override fun invoke() = Screen.OrbVerificationDataCustody
}
