/*
 * Maps the wallet tab state to the money wallet view state: a row of four transaction options plus
 * flags for claim, airdrop, crypto purchase and transfers. Deposit is always enabled. Withdraw,
 * send and pay each need a nonzero balance in the TokenSymbol.USDC token and their feature flag,
 * which is read from the options builder's user configuration.
 */
package app.screens

import app.claim.mapper.AdditionalOptionsConfig
import numbers.isZero
import app.flags.FeatureFlag.EnableTransfersFlag
import app.flags.FeatureFlag.EnableWithdrawsFlag
import app.flags.FeatureFlag.UsdcAirdropAvailableFlag
import app.menu2.TransactionType
import app.tokens.findToken
import app.tokens.ui.WalletTabState
import app.wallet.tokens.WalletTokens.TokenSymbol
import kotlinx.collections.immutable.toImmutableList
import ui.viewstate.MoneyWalletViewState
import java.math.BigDecimal
import java.math.RoundingMode

internal class MoneyWalletViewStateFunction(
    private val receiver: AdditionalOptionsConfig
) : (WalletTabState) -> MoneyWalletViewState {
    override fun invoke(state: WalletTabState): MoneyWalletViewState {
        val builder = receiver.additionalOptionsBuilder
        val oldOptions = builder.createOption(type = TransactionType.DEPOSIT, isEnabled = true)

        // A missing token, balance or amount counts as zero. The amount is rounded to two places
        // half up, so a whole amount of 0.004 becomes 0.00 before the zero check.
        val usdcBalance = (findToken(TokenSymbol.USDC, state.tokens)?.userBalance?.amount?.toWholeAmount()
            ?: BigDecimal.ZERO.setScale(2)).setScale(2, RoundingMode.HALF_UP)
        val isZeroUsdc = usdcBalance.isZero()

        val withdrawOption =
            builder.createOption(
                type = TransactionType.WITHDRAW,
                isEnabled = !isZeroUsdc && builder.userConfiguration[EnableWithdrawsFlag],
            )

        // Send and pay share this single flag lookup, so they are always enabled or disabled
        // together.
        val transfersEnabled = builder.userConfiguration[EnableTransfersFlag]
        val sendOption =
            builder.createOption(
                type = TransactionType.SEND,
                isEnabled = !isZeroUsdc && transfersEnabled,
            )
        val payOption =
            builder.createOption(
                type = TransactionType.PAY,
                isEnabled = !isZeroUsdc && transfersEnabled,
            )

        // Options are listed as deposit, withdraw, send, pay. isUsdcClaimed is true whenever
        // usdcClaim is non-null. isUsdcEnabled and isTransferEnabled read their flags from
        // userConfigurationValueProvider, not from the builder's userConfiguration.
        return MoneyWalletViewState(
            additionalOptions =
            (
                listOf(
                    oldOptions,
                    withdrawOption,
                    sendOption,
                    payOption
                )
            ).toImmutableList(),
            isUsdcClaimed = state.usdcClaim != null,
            isUsdcEnabled = receiver.userConfigurationValueProvider[UsdcAirdropAvailableFlag] && state.usdcAirdrop != null,
            didBuyCrypto = state.didBuyCrypto,
            isTransferEnabled = receiver.userConfigurationValueProvider[EnableTransfersFlag]
        )
    }
}
