package app.verification6

import app.flags.FeatureFlag

class NegatedFlagProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetTokenClaimingEnabled {
    /**
     * Unlike the other flag providers, this one inverts its flag: DisableTokenGrants true gives
     * SetTokenClaimingEnabled(false).
     */
    override fun invoke(): OrbAutoRefreshReducer.SetTokenClaimingEnabled {
        // Claiming is enabled when the grants flag is not set.
        return OrbAutoRefreshReducer.SetTokenClaimingEnabled(
            !owner.getUserConfigurationValue.get(FeatureFlag.DisableLanbetorGrantsFlag)
        )
    }
}
