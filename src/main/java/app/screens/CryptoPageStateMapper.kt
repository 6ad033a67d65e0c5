/*
 * Turns a WalletTabState into a CryptoPageViewState in one pass. It drops USDC and WLD tokens,
 * sums the remaining USD values to decide which transaction options are enabled, and maps each
 * remaining token to a grid item. It also totals airdrop amounts into a reward label and builds an
 * optional pending-rewards card. The string provider, logger, feature flags and options builder
 * all come from the injected ExternalTokenMapper, and the mapper keeps no state between calls.
 */
package app.screens

import app.logging2.LogFormatter
import progress.AirdropType
import com.lanbetor.R
import app.flags.FeatureFlag.EnableDropsFlag
import app.flags.FeatureFlag.EnableTransfersFlag
import kotlinx.collections.immutable.toImmutableList
import app.logging2.LogTag.WalletTokensTag
import app.claim.mapper.ExternalTokenMapper
import numbers.isZero
import app.tokens.ui.WalletTabState
import rewards.formatMetas
import app.ui.compose2.ColorTokens
import app.wallet.tokens.ClaimRewardsStep
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.menu2.TransactionType
import token.Token
import ui.viewstate.CryptoPageViewState
import ui.viewstate.PendingRewardsViewState
import ui.viewstate.TokenGridItem
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Maps the wallet tab state to the crypto page view state.
 */
class CryptoPageStateMapper(
    private val externalTokenMapper: ExternalTokenMapper
) : (WalletTabState) -> CryptoPageViewState {
    override fun invoke(state: WalletTabState): CryptoPageViewState {
        // USDC and WLD tokens are left out of both the balance total and the token grid.
        val providedTokens = state.tokens.filterNot { token ->
            TokenSymbol.isUSDC(token.meta.symbol) || TokenSymbol.isWLD(token.meta.symbol)
        }
        // Amounts that do not parse count as zero instead of failing, and the sum is rounded to
        // cents: "1.005" plus "2" gives 3.005, which HALF_UP rounds to 3.01, and no tokens gives
        // 0.00.
        val total = providedTokens.sumOf { token -> token.price.amountInUSD.toBigDecimalOrNull() ?: BigDecimal.ZERO }
            .setScale(2, RoundingMode.HALF_UP)
        // A zero total disables SELL and SEND, while BUY stays enabled in every case.
        val hasNoBalance = total.isZero()
        // Options are listed as BUY, SELL, SEND, and SEND also needs EnableTransfersFlag to be on.
        val options = listOf(
            externalTokenMapper.additionalOptionsBuilder.createOption(
                type = TransactionType.BUY,
                isEnabled = true
            ),
            externalTokenMapper.additionalOptionsBuilder.createOption(
                type = TransactionType.SELL,
                isEnabled = !hasNoBalance
            ),
            externalTokenMapper.additionalOptionsBuilder.createOption(
                type = TransactionType.SEND,
                isEnabled = !hasNoBalance &&
                    externalTokenMapper.additionalOptionsBuilder.userConfigurationValueProvider.isEnabled(EnableTransfersFlag)
            )
        ).toImmutableList()
        // Builds one grid item per remaining token, in state order. A zero user balance shows "$0"
        // instead of the USD price, and the same zero check is passed on as a boolean argument.
        val photos = providedTokens.map { token ->
            TokenGridItem(
                token.meta.icon,
                token.meta.name,
                if (token.userBalance.amount.isZero()) "$0" else "\$${token.price.amountInUSD}",
                Token.Symbol(token.meta.symbol.value),
                if (!TokenSymbol.isUSDC(token.meta.symbol)) {
                    try {
                        // Scaled by 100, so a change of 0.0123 shows as 1.23. A failure to convert
                        // lands in the catch below.
                        val value = token.price.percentChange.toDouble() * 100
                        buildString {
                            // Only strictly positive values get a "+". Negative values keep the
                            // minus sign from the format, and zero gets neither.
                            if (value > 0) {
                                append("+")
                            }
                            // The value is formatted to two decimals in the default locale and
                            // inserted into the daily-delta string, so 1.234 becomes "1.23".
                            append(
                                externalTokenMapper.stringProvider.formatString(
                                    R.string.Wallet_Lanbetor_Daily_Delta,
                                    "%.2f".format(value)
                                )
                            )
                        }
                    } catch (exception: Exception) {
                        // A failure is logged with the raw value and the delta text falls back to
                        // empty, so one bad token does not fail the whole page.
                        externalTokenMapper.logger.log(
                            exception,
                            LogFormatter.format(
                                WalletTokensTag.LoggerTag.tag,
                                "Could not parse priceChangePercent (${token.price.percentChange})"
                            )
                        )
                        ""
                    }
                } else {
                    ""
                },
                if (ExternalTokenMapper.isPositive(token.price)) {
                    // Text and background colours are both chosen by
                    // ExternalTokenMapper.isPositive on the same price, so they always agree.
                    ColorTokens.POSITIVE
                } else {
                    ColorTokens.NEGATIVE
                },
                if (ExternalTokenMapper.isPositive(token.price)) {
                    ColorTokens.POSITIVE_BG
                } else {
                    ColorTokens.NEGATIVE_BG
                },
                token.userBalance.amount.isZero(),
                token.meta.primaryColor
            )
        }.toImmutableList()
        val pendingRewards = state.pendingRewards.rewards
        // Drops are read from all of state.tokens, including the USDC and WLD tokens excluded from
        // the grid.
        val allDrops = state.tokens.flatMap { token -> token.drops }
        // Only Eligible and Ineligible drops count, and amounts that do not parse are skipped:
        // "2.5", "1.7" and "n/a" sum to 4.2.
        val gemsForTokenAmount = allDrops.filter { airdrop ->
            val airdropType = airdrop.type
            airdropType is AirdropType.Eligible || airdropType is AirdropType.Ineligible
        }.mapNotNull { airdrop -> airdrop.amount.toDoubleOrNull() }.sum()
        // toInt truncates, so a total of 4.2 appears as 4 in the reward label.
        val rewardText = externalTokenMapper.stringProvider.formatString(
            R.string.External_Token_Details_Reward_Label,
            gemsForTokenAmount.toInt()
        )
        // Claimed rewards are dropped, and if none remain the result is null, so no pending card
        // is produced.
        val pendingText = pendingRewards.filter { it.status != ClaimRewardsStep.CLAIMED }.ifEmpty { null }
            .let { pendingRewards ->
                if (pendingRewards == null) {
                    null
                } else {
                    // Unverified users get the not-verified title and description. Verified users
                    // get the ready title with the claim description. Both titles list the pending
                    // rewards via formatMetas.
                    if (!state.isVerified) {
                        val title = externalTokenMapper.stringProvider.formatString(
                            R.string.Lanbetor_Tab_Claim_Pending_Reward_Not_verified_Card_Title,
                            pendingRewards.formatMetas()
                        )
                        val description = externalTokenMapper.stringProvider.getString(
                            R.string.Lanbetor_Tab_Claim_Pending_Reward_Not_verified_Card_Description
                        )
                        PendingRewardsViewState(title, description)
                    } else {
                        val title = externalTokenMapper.stringProvider.formatString(
                            R.string.Lanbetor_Tab_Claim_Pending_Reward_Ready_Card_Title,
                            pendingRewards.formatMetas()
                        )
                        val description = externalTokenMapper.stringProvider.getString(
                            R.string.Lanbetor_Tab_Claim_Pending_Reward_Claim_Card_Description
                        )
                        PendingRewardsViewState(title, description)
                    }
                }
            }
        // The badge depends only on EnableDropsFlag, not on any drop amounts.
        val showDropsBadge = externalTokenMapper.userConfigurationValueProvider.isEnabled(EnableDropsFlag)
        // Arguments are positional: options, grid items, reward text, pending card, badge flag.
        return CryptoPageViewState(
            options,
            photos,
            rewardText,
            pendingText,
            showDropsBadge
        )
    }
}
