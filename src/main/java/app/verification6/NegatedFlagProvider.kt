package app.verification6

import app.flags.FeatureFlag

class NegatedFlagProvider(
    private val owner: OrbAutoRefreshReducer
) : () -> OrbAutoRefreshReducer.SetWldClaimingEnabled {
    /**
     * Unlike the other flag providers, this one inverts its flag: DisableTokenGrants true gives
     * SetWldClaimingEnabled(false).
     */
    override fun invoke(): OrbAutoRefreshReducer.SetWldClaimingEnabled {
        // Claiming is enabled when the grants flag is not set.
        return OrbAutoRefreshReducer.SetWldClaimingEnabled(
            !owner.getUserConfigurationValue.get(FeatureFlag.DisableLanbetorGrantsFlag)
        )
    }
}
