/*
 * Reads the skip-claim-available feature flag from the owner's user configuration and passes it,
 * unchanged, into the action that sets the skip-claim button's visibility.
 */
package app.verification6

import app.flags.FeatureFlag

class SkipClaimButtonVisibilityProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetSkipClaimButtonVisibilityStatus {
    override fun invoke(): OrbAutoRefreshReducer.SetSkipClaimButtonVisibilityStatus {
        return OrbAutoRefreshReducer.SetSkipClaimButtonVisibilityStatus(
            owner.getUserConfigurationValue.get(FeatureFlag.OrbVerificationSkipClaimAvailableFlag)
        )
    }
}
