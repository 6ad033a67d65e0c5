/*
 * Reads the orb auto-refresh enabled feature flag from the owner's user configuration and wraps
 * it, unchanged, in the action that sets the preselect status.
 */
package app.verification6

import app.flags.FeatureFlag

class OrbAutoRefreshPreselectProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetOrbAutoRefreshPreselectStatus {
    override fun invoke(): OrbAutoRefreshReducer.SetOrbAutoRefreshPreselectStatus {
        return OrbAutoRefreshReducer.SetOrbAutoRefreshPreselectStatus(
            owner.getUserConfigurationValue.get(FeatureFlag.OrbAutoRefreshEnabledFlag)
        )
    }
}
