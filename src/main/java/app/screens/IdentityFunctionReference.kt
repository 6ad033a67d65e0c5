/*
 * Identity function on AirdropsAvailable that hands back the very instance it receives, unchanged.
 */
package app.screens

import airdrop.Airdrops.AirdropsAvailable

object IdentityFunctionReference : Function1<AirdropsAvailable, AirdropsAvailable> {
    override fun invoke(p0: AirdropsAvailable): AirdropsAvailable {
        return p0
    }
}
