/*
 * Reads the disable-orb-verification feature flag from the owner's user configuration and passes
 * it straight into the action that sets the verification-disabled status.
 */
package app.verification6

import app.flags.FeatureFlag

class OrbVerificationDisabledProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetOrbVerificationDisabled {
    override fun invoke(): OrbAutoRefreshReducer.SetOrbVerificationDisabled {
        return OrbAutoRefreshReducer.SetOrbVerificationDisabled(
            owner.getUserConfigurationValue.get(FeatureFlag.DisableOrbVerificationFlag)
        )
    }
}
