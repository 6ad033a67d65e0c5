package app.screens

import app.claim.mapper.AdditionalOptionsConfig
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.home.actions.BottomModalOptionsBuilder
import app.tokens.findToken
import app.tokens.ui.WalletTabState
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.PendingReward
import app.wallet.tokens.WalletTokens
import progress.Airdrop

/*
 * The wallet tab state and the flag readers under the names the money page's mapper reads them by.
 */

/** Reads feature flags by indexing: `flags[SomeFlag]`. */
class FeatureFlagReader(private val source: GetUserConfigurationValue) {
    operator fun <T> get(flag: FeatureFlag<out T>): T = source.getValue(flag)
}

/** The options builder's flag reader. */
internal val BottomModalOptionsBuilder.userConfiguration: FeatureFlagReader
    get() = FeatureFlagReader(userConfigurationValueGetter)

/** The wallet configuration's flag reader. */
internal val AdditionalOptionsConfig.userConfigurationValueProvider: FeatureFlagReader
    get() = FeatureFlagReader(getUserConfigurationValue)

/** The USDC reward already claimed, if any. */
internal val WalletTabState.usdcClaim: PendingReward?
    get() = claimRewards.pendingRewards.firstOrNull {
        it.tokenMeta.symbol.isUSDC() && it.status == ClaimRewardsStep.CLAIMED
    }

/** The USDC drop the user can take part in, if the USDC token carries one. */
internal val WalletTabState.usdcAirdrop: Airdrop?
    get() = findToken(WalletTokens.TokenSymbol.USDC, tokens)?.drops?.firstOrNull()

/** Whether the user has bought crypto (holds an investment). */
internal val WalletTabState.didBuyCrypto: Boolean get() = hasInvested
