/*
 * Turns wallet tab state into the wallet screen's view state. This covers three cards (WLD, other
 * crypto and USDC), a banner chosen by feature flags, the total USD balance split into integer and
 * fraction parts, the action buttons, and the reward and reservation amounts. TokenPriceCalculator
 * supplies prices and reservation totals, and also exposes the string resolver, the flag getter
 * and the options builder used throughout. The total USD text is computed once at the start. It is
 * then reused by the banner error flags, the balance row and both validity checks.
 */
package app.screens

import app.claim.mapper.TokenPriceCalculator
import kotlinx.collections.immutable.immutableListOf
import kotlinx.collections.immutable.toImmutableList
import app.flags.FeatureFlag
import numbers.isZero
import app.menu2.TransactionType
import app.text.splitOnDecimal
import app.tokens.findToken
import app.utils.AppHelperCalls as AppHelpers
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import app.tokens.ui.AmountKind
import app.tokens.ui.WalletTabState
import ui.viewstate.ScanErrorState
import ui.viewstate.ScanToolbarState
import ui.viewstate.ScanUiState
import ui.viewstate.StatusState
import ui.viewstate.WalletTabViewState
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Maps [WalletTabState] into [WalletTabViewState]
 */
class WalletTabStateMapper(
    private val tokenPriceCalculator: TokenPriceCalculator,
) : (WalletTabState) -> WalletTabViewState {
    override fun invoke(walletTabState: WalletTabState): WalletTabViewState {
        // Nullable when no WLD token is in the list. Later calls such as getPriceScaled receive
        // that null directly.
        val wldToken = findToken(WalletTokens.TokenSymbol.WLD, walletTabState.tokens)
        // An unparsable usdBalance string counts as zero instead of failing.
        val usdBalance = walletTabState.usdBalance.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        // The reserved amount is valued at the last WLD price and rounded half up to cents. For
        // example, 3 reserved at 1.235 gives 3.705, which rounds to 3.71.
        val lanbeTorReservation = AppHelpers.parseBigDecimal(walletTabState.lanbetorReservation)
            .multiply(tokenPriceCalculator.getLanbetorLastPrice(wldToken))
            .setScale(2, RoundingMode.HALF_UP)
        // For example, a usd balance of 10.5 plus a reservation of 3.71 gives 14.21.
        val totalUsd = usdBalance.add(lanbeTorReservation)
        // setScale keeps exactly two decimals, so 10 becomes "10.00". toPlainString avoids
        // exponent notation, so the text can be split on the decimal point later.
        val totalUsdText = totalUsd.setScale(2, RoundingMode.HALF_UP).toPlainString()

        // Zero is shown as "0", then split into the two displayed parts
        fun BigDecimal.formatResult() =
            splitOnDecimal(if (isZero()) "0" else toPlainString(), "").let { immutableListOf(it.first, it.second) }

        // Each card's canClaim is true only when the selected amount kind matches that card. A
        // card's isError marks a zero amount.
        return WalletTabViewState(
            title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_Title),
            currentExpandedState = walletTabState.amountKind,
            lanbeTorCardData = ScanErrorState(
                title = wldToken?.meta?.name
                    ?: tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Lanbetor_After_Claim_Text_Lanbetor),
                amount = tokenPriceCalculator.getPriceScaled(wldToken)
                    .formatResult(),
                canClaim = walletTabState.amountKind is AmountKind.Lanbetor,
                isError = tokenPriceCalculator.getTotalReservation(
                    wldToken,
                    walletTabState.lanbetorReservation,
                ).isZero() && tokenPriceCalculator.getPriceScaled(wldToken).isZero(),
            ),
            cryptoCardData = walletTabState.tokens.filter { token ->
                !token.meta.symbol.isUSDC() && !token.meta.symbol.isWLD()
            }.fold(0.toBigDecimal()) { acc, token ->
                acc.add(token.price.amountInUSD.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            }.setScale(2, RoundingMode.HALF_UP).let { amount ->
                ScanErrorState(
                    title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_Crypto_Card_Title),
                    amount = amount
                        .formatResult(),
                    canClaim = walletTabState.amountKind is AmountKind.ScanActionIdle,
                    isError = amount.isZero(),
                )
            },
            moneyCardData = findToken(WalletTokens.TokenSymbol.USDC, walletTabState.tokens)
                .let { usdcToken ->
                    ScanErrorState(
                        title = tokenPriceCalculator.getStringResolver.resolve(R.string.Money_Card_Title),
                        amount = tokenPriceCalculator.getPriceScaled(usdcToken)
                            .formatResult(),
                        canClaim = walletTabState.amountKind is AmountKind.Money,
                        isError = tokenPriceCalculator.getPriceScaled(usdcToken).isZero(),
                    )
                },
            aboveStackedCardsContentData = if (
                !tokenPriceCalculator.userConfigurationValueGetter.get(FeatureFlag.DisableLanbetorGrantsFlag) &&
                !tokenPriceCalculator.userConfigurationValueGetter.get(FeatureFlag.IsWldInvisibleFlag)
            ) {
                // The header banner is used only when grants are not disabled and WLD is visible.
                // Both banners flag an error when the total is zero and no amount kind is
                // selected.
                ScanToolbarState.Header(
                    title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Root_Header_Title),
                    subtitle = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Root_Header_Subtitle),
                    primaryActionText = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Root_Header_Button_Title),
                    isError = (
                        totalUsdText.toBigDecimalOrNull()?.isZero() ?: true
                        ) && walletTabState.amountKind == AmountKind.None,
                )
            } else {
                // Shown when either flag hides grants or WLD. It uses the same zero-total error
                // rule as the header.
                ScanToolbarState.NoBalance(
                    title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_No_Balance_Title),
                    subtitle = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_No_Balance_Subtitle),
                    label = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_No_Balance_Button_Label),
                    isError = (
                        totalUsdText.toBigDecimalOrNull()?.isZero() ?: true
                        ) && walletTabState.amountKind == AmountKind.None,
                )
            },
            aboveStackedCardsBalanceContentData = splitOnDecimal(totalUsdText, "").let { (amountInteger, amountFraction) ->
                ScanUiState(
                    title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_Balance_Title),
                    amountInteger = amountInteger,
                    amountFraction = amountFraction,
                    actionEnabled = tokenPriceCalculator.isValidAmount(totalUsdText, walletTabState.amountKind),
                    actions = tokenPriceCalculator.additionalOptionsBuilder.let { optionsBuilder ->
                        buildList {
                            // Deposit is always enabled. buildList keeps the button order as
                            // deposit, withdraw, send.
                            add(optionsBuilder.createOption(TransactionType.DEPOSIT, true))
                            // Withdraw is enabled only by EnableWithdrawsFlag.
                            add(
                                optionsBuilder.createOption(
                                    TransactionType.WITHDRAW,
                                    optionsBuilder.userConfigurationValueGetter.get(FeatureFlag.EnableWithdrawsFlag),
                                ),
                            )
                            // Send is enabled only by EnableTransfersFlag.
                            add(
                                optionsBuilder.createOption(
                                    TransactionType.SEND,
                                    optionsBuilder.userConfigurationValueGetter.get(FeatureFlag.EnableTransfersFlag),
                                ),
                            )
                        }.toImmutableList()
                    },
                )
            },
            belowStackedCardsContentData = StatusState(
                title = tokenPriceCalculator.getStringResolver.resolve(R.string.Wallet_Tab_About_Wallet_Title),
                subtitle = tokenPriceCalculator.getStringResolver.resolve(R.string.Money_Description_Subtitle),
                showStatus = tokenPriceCalculator.isValidAmount(totalUsdText, walletTabState.amountKind),
            ),
            pendingRewardsAmount = if (walletTabState.claimRewards.pendingRewards.isNotEmpty()) {
                // Sums each pending reward's level USD value. For example, pending rewards of 1.5
                // and 2 give 3.5.
                walletTabState.claimRewards.pendingRewards.sumOf { it.level.rewardInUSD }
            } else {
                // Null rather than zero when nothing is pending, because sumOf on an empty list
                // would return zero.
                null
            },
            lanbeTorReservedAmount = if (!AppHelpers.parseBigDecimal(walletTabState.lanbetorReservation).isZero()) {
                // The raw reservation string is passed on only when it parses to a nonzero value.
                // Otherwise the amount is an empty string.
                walletTabState.lanbetorReservation
            } else {
                ""
            },
            isWldVisible = !tokenPriceCalculator.userConfigurationValueGetter.get(FeatureFlag.IsWldInvisibleFlag),
            isRefreshing = walletTabState.isRefreshing,
            lanbetorUsdAmount = tokenPriceCalculator.getTotalReservation(wldToken, walletTabState.lanbetorReservation).run {
                // getTotalReservation gives the reservation's USD value. A zero value becomes an
                // empty string, so no amount is shown.
                if (this.isZero()) {
                    ""
                } else {
                    // A plain string keeps large or small values out of scientific notation.
                    this.toPlainString()
                }
            },
            isLoadingTabData = walletTabState.isLoadingTabData,
        )
    }
}
