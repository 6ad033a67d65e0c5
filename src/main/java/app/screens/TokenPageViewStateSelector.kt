/*
 * Maps the wallet tab state and a chosen token symbol to the token detail page's view state. It
 * returns Loading while the tab loads or when the symbol matches no token. Otherwise it builds the
 * page section by section from that token's fields and drops: price header, drop card, graph,
 * description, footer and pending-transaction window. Labels come from the string providers held
 * by the injected ExternalTokenViewFactory. The result is a single Loaded value. Drop status also
 * looks at the other tokens in the list, so the output depends on the whole list and not only the
 * selected token.
 */
package app.screens

import airdrop.ui.Drop
import airdrop.ui.DropStatus
import app.activity5.PendingKind
import app.claim.mapper.ExternalTokenViewFactory
import app.drop.DropClaimed
import app.core.platform.PlatformColors as PlatformUtils
import app.tokens.ui.WalletTabState
import app.ui.compose2.ColorTokens
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import app.flags.FeatureFlag
import progress.AirdropLevelStatus
import progress.AirdropType
import progress.DropId
import token.Token
import ui.viewstate.Description
import ui.viewstate.Footer
import ui.viewstate.Header
import ui.viewstate.PendingTransactionWindow
import ui.viewstate.TokenPageViewState

class TokenPageViewStateSelector(
        private val helpers: ExternalTokenViewFactory
) : (WalletTabState, WalletTokens.TokenSymbol) -> TokenPageViewState {

    override fun invoke(walletTabState: WalletTabState, tokenSymbol: WalletTokens.TokenSymbol): TokenPageViewState {
        // Checked first, so nothing else is read while loading.
        if (walletTabState.isLoading) {
            return TokenPageViewState.Loading
        }

        // Scans every token except WLD and USDC, the selected one included, for an Eligible drop;
        // it decides between Default and NotAvailable below.
        val hasNonSysTokensEligibleDrop = walletTabState.tokens
                .filterNot { WalletTokens.TokenSymbol.isWLD(it.meta.symbol) || WalletTokens.TokenSymbol.isUSDC(it.meta.symbol) }
                .any { it.drops.any { drop -> drop.type == AirdropType.Eligible } }
        // A WLD symbol never matches here, so asking for WLD, or for a symbol not in the list,
        // yields Loading rather than a page.
        val token = walletTabState.tokens.firstOrNull { it.meta.symbol == tokenSymbol && !WalletTokens.TokenSymbol.isWLD(it.meta.symbol) }
                ?: return TokenPageViewState.Loading

        // Price is shown as integer and fractional parts.
        val splitPrice = if (token.price.priceInUSD.contains(".")) {
            // Only the first two parts are used, e.g. "12.50" gives integer "12" and decimal "50".
            token.price.priceInUSD.split(".")
        } else {
            // The empty second element keeps splitPrice[1] valid for prices without a dot, e.g.
            // "12" gives "12" and "".
            listOf(token.price.priceInUSD, "")
        }
        val header = Header(
                tokenIcon = token.meta.icon,
                balanceInUSDInteger = splitPrice[0],
                balanceInUSDDecimal = splitPrice[1]
        )

        val drops = token.drops
        // Prefers the first Eligible drop, else the first drop of any type; null when there are no
        // drops, which gives an empty DropId below.
        val primaryDrop = (drops.firstOrNull { it.type == AirdropType.Eligible } ?: drops.firstOrNull())
        // Always the first drop's icon, which can differ from primaryDrop's; it is reused as the
        // pending-window icon.
        val dropIcon = drops.firstOrNull()?.icon ?: ""
        val eligibleDrop = drops.firstOrNull { it.type == AirdropType.Eligible }

        val dropState = when {
            // all() is true on an empty list, so a token with no drops also gets
            // DropStatusUnknown, as does one whose drops are all Completed.
            drops.all { it.type == AirdropType.Completed } -> DropStatus.DropStatusUnknown
            eligibleDrop == null -> {
                // Passes the first Ineligible drop, or null if none; this label is separate from
                // the counter text built after the when.
                val claimedCountText = helpers.dropsMapper.formatBannerLabel(drops.firstOrNull { it.type == AirdropType.Ineligible }, token)
                // This token has no Eligible drop on this branch, so a true flag means some other
                // non-WLD, non-USDC token has one, and the status becomes NotAvailable.
                if (!hasNonSysTokensEligibleDrop) {
                    DropStatus.Default(claimedCountText)
                } else {
                    DropStatus.NotAvailable(claimedCountText)
                }
            }

            else -> {
                // Claimable levels count as done, e.g. levels Completed, Claimable and one of any
                // other status give 2 of 3.
                val completedLevels = eligibleDrop.levels.count { it.status == AirdropLevelStatus.Completed || it.status == AirdropLevelStatus.Claimable }
                val totalLevels = eligibleDrop.levels.size
                DropStatus.Enrolled(completedLevels = completedLevels, totalLevels = totalLevels)
            }
        }
        // Read from the first drop regardless of type; 0 when the token has no drops.
        val dropCompletedCount = drops.firstOrNull()?.numberCompleted ?: 0
        val claimedCountText = helpers.dropsMapper.claimedCounterMapper.format(dropCompletedCount)
        // For primaryColor2, the fallback is the parsed secondary colour, which itself falls back
        // to ColorTokens.Secondary.
        val drop = Drop(
                id = DropId(primaryDrop?.id ?: ""),
                tokenSymbol = Token.Symbol(token.meta.symbol.value),
                tokenIcon = dropIcon,
                tokenName = token.meta.name,
                primaryColor = PlatformUtils.parseColorOrDefault(ColorTokens.Primary, token.meta.primaryColor),
                secondaryColor = PlatformUtils.parseColorOrDefault(ColorTokens.Secondary, token.meta.secondaryColor),
                primaryColor2 = PlatformUtils.parseColorOrDefault(
                        mainColor = PlatformUtils.parseColorOrDefault(ColorTokens.Secondary, token.meta.secondaryColor),
                        color = token.meta.primaryColor2
                ),
                status = dropState,
                counterLabel = helpers.dropsMapper.stringProvider.formatWithArgs(
                        R.string.Drop_Card_Completed_Number_Label,
                        claimedCountText
                )
        )

        // Completed drops are excluded and non-numeric amounts skipped; the sum is truncated, e.g.
        // "1.5" and "2.7" give 4.2, then 4.
        val totalClaimed = drops
                .filter { it.type is AirdropType.Eligible || it.type is AirdropType.Ineligible }
                .mapNotNull { it.amountText.toDoubleOrNull() }
                .sum()
                .toInt()
        // The graph and calneVik both follow the tab's selectedIntervals, so changing intervals
        // rebuilds both.
        val graph = helpers.tokenGraphMapper.toGraphState(
                token = token,
                selectedIntervals = walletTabState.selectedIntervals,
                isFavourite = token.favourite
        )
        val description = Description(
                readMoreLabel = helpers.descriptionMapper.stringProvider.getString(R.string.External_Token_Description_Read_More_Label),
                showLessLabel = helpers.descriptionMapper.stringProvider.getString(R.string.External_Token_Description_Show_Less_Label),
                title = helpers.descriptionMapper.stringProvider.formatString(
                        key = R.string.External_Token_Price_About_Headline,
                        args = *arrayOf(WalletTokens.ContractAddress(token.meta.name))
                ),
                text = token.meta.description
        )

        // Balance visibility is always passed as true from here.
        val calneVik = helpers.calneVikMapper.buildCalneVik(
                token = token,
                selectedIntervals = walletTabState.selectedIntervals,
                isBalanceVisible = true
        )

        val isFavorite = token.favourite
        val symbolValue = token.meta.symbol
        // Flagged as stablecoin for USDC or the exact symbol "DAI".
        val isMonetizableToken = WalletTokens.TokenSymbol.isUSDC(symbolValue) || symbolValue == WalletTokens.TokenSymbol("DAI")
        // The flag is read on every invocation and passed through as dropsEnabled.
        val monetizationFeatureOn = helpers.userConfigurationValueProvider[FeatureFlag.EnableDropsFlag]
        // The sell button shows only when the user's balance is non-zero; buy has no condition.
        val footer = Footer(
                isSellButtonShowing = !token.userBalance.amount.isZero(),
                buyButtonLabel = helpers.footerMapper.stringProvider.getString(R.string.BuySell_Buy_Amount_Selection_Button_Label),
                sellButtonLabel = helpers.footerMapper.stringProvider.getString(R.string.BuySell_Sell_Amount_Selection_Button_Label)
        )
        val pendingTransaction = token.pendingTransaction
        val pendingTransactionWindow = if (pendingTransaction != null) {
            // Hidden when the pending transaction's id equals the token's transactionId; kinds
            // other than Drop, Buy, Sell and Transfer get empty title and subtitle.
            PendingTransactionWindow(
                    transactionId = pendingTransaction.transactionId,
                    isShowing = pendingTransaction.transactionId != token.transactionId,
                    windowTitle = when (pendingTransaction.type) {
                        PendingKind.Drop -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Drop_Pending_Transaction_Title)
                        PendingKind.Trade.Buy -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Buy_Pending_Transaction_Title)
                        PendingKind.Trade.Sell -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Sell_Pending_Transaction_Title)
                        is PendingKind.Transfer -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Transfer_Pending_Transaction_Title)
                        else -> ""
                    },
                    windowSubtitle = when (pendingTransaction.type) {
                        PendingKind.Drop -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Drop_Pending_Transaction_Subtitle)
                        PendingKind.Trade.Buy -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Buy_Pending_Transaction_Subtitle)
                        PendingKind.Trade.Sell -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Sell_Pending_Transaction_Subtitle)
                        is PendingKind.Transfer -> helpers.pendingTransactionViewMapper.stringProvider.getString(R.string.External_Token_Transfer_Pending_Transaction_Subtitle)
                        else -> ""
                    },
                    amount = "\$${pendingTransaction.amount}",
                    primaryColor = token.meta.primaryColor ?: "",
                    iconUrl = dropIcon
            )
        } else {
            // Used when the token has no pending transaction.
            PendingTransactionWindow.EMPTY
        }

        // learnToEarnTasks has one entry per level of the eligible drop, marked done by the same
        // Completed-or-Claimable rule as the count above; it and rewardAmount are empty when there
        // is no eligible drop.
        return TokenPageViewState.Loaded(
                tokenName = token.meta.name,
                header = header,
                drops = drop,
                dropsTotalAmountUsdc = totalClaimed,
                tokenGraph = graph,
                description = description,
                calneVik = calneVik,
                isFavourite = isFavorite,
                tokenSymbol = symbolValue,
                isStablecoin = isMonetizableToken,
                footer = footer,
                pendingTransactionWindow = pendingTransactionWindow,
                learnToEarnTasks = eligibleDrop?.let { eligible ->
                    eligible.levels.map { level ->
                        DropClaimed(
                                airdropId = eligible.id,
                                title = level.title,
                                reward = "\$${level.rewardInUSD}",
                                iconUrl = level.iconUrl,
                                completed = level.status == AirdropLevelStatus.Completed || level.status == AirdropLevelStatus.Claimable
                        )
                    }
                }.orEmpty(),
                rewardAmount = eligibleDrop?.currency ?: "",
                dropsEnabled = monetizationFeatureOn
        )
    }
}
