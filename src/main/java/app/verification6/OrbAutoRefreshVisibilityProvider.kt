/*
 * Reads the orb auto-refresh available feature flag from the owner's user configuration and wraps
 * it, unchanged, in the action that sets the visibility status.
 */
package app.verification6

import app.flags.FeatureFlag

class OrbAutoRefreshVisibilityProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetOrbAutoRefreshVisibilityStatus {
    override fun invoke(): OrbAutoRefreshReducer.SetOrbAutoRefreshVisibilityStatus {
        return OrbAutoRefreshReducer.SetOrbAutoRefreshVisibilityStatus(
            owner.getUserConfigurationValue.get(FeatureFlag.OrbAutoRefreshAvailableFlag)
        )
    }
}
