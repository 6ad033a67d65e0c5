/*
 * Maps the wallet tab state to the wallet view state. It looks up the WLD token among the state's
 * tokens, builds the bottom modal options from feature flags, and derives the calne vik, graph and
 * visibility fields. Until the WLD token is found, calne vik and graph are LoadState.Loading,
 * while the options and visibility fields are filled in either way.
 */
package app.screens

import app.claim.mapper.TokenCalneVik
import app.flags.FeatureFlag
import app.menu2.TransactionType
import app.tokens.ui.WalletTabState
import app.ui.state3.LoadState
import app.wallet.tokens.WalletTokens
import tokenlookup.TokenLookup
import ui.viewstate.LanbetorWalletViewState
import app.collections.toActionList

class WalletViewStateMapper(
    private val receiver: TokenCalneVik,
) : Function1<WalletTabState, LanbetorWalletViewState> {
    override fun invoke(state: WalletTabState): LanbetorWalletViewState {
        // Null when no token with the WLD symbol is in state.tokens; both token-based fields below
        // check for that.
        val lanbetorTokenData = TokenLookup.findBySymbol(WalletTokens.TokenSymbol.WLD, state.tokens)
        val optionsBuilder = receiver.additionalOptionsBuilder
        // The options are added in the order BUY, SELL, SEND.
        val bottomModalOptions = buildList {
            // Buy and sell share one availability flag
            val buySellEnabled = !optionsBuilder.userConfigurationValueGetter.get(FeatureFlag.HideBuySellFlag)
            add(optionsBuilder.createOption(TransactionType.BUY, buySellEnabled))
            add(optionsBuilder.createOption(TransactionType.SELL, buySellEnabled))
            // Send gets true only when EnableTransfersFlag is on and HideSendFlag is off. With
            // transfers enabled but HideSendFlag set, it gets false.
            add(
                optionsBuilder.createOption(
                    TransactionType.SEND,
                    optionsBuilder.userConfigurationValueGetter.get(FeatureFlag.EnableTransfersFlag) &&
                        !optionsBuilder.userConfigurationValueGetter.get(FeatureFlag.HideSendFlag),
                ),
            )
        }

        // The two visibility fields invert their hide flags and are set whatever the token lookup
        // found.
        return LanbetorWalletViewState(
            additionalOptions = bottomModalOptions.toActionList(),
            calneVik = if (lanbetorTokenData != null) {
                // Gated by DisableWldCalneVikFlag, which is separate from isCalneVikVisible
                // below, which reads the price graph flag.
                receiver.calneVikMapper.buildCalneVik(
                    lanbetorTokenData,
                    state.selectedIntervals,
                    !receiver.userConfigurationValueGetter.get(FeatureFlag.DisableWldCalneVikFlag),
                )
            } else {
                LoadState.Loading
            },
            graph = if (lanbetorTokenData != null) {
                // Unlike market stats, no flag is passed here; this page shows no favourite
                // button.
                receiver.tokenGraphMapper.toGraphState(
                    lanbetorTokenData,
                    state.selectedIntervals,
                    isFavourite = false,
                )
            } else {
                LoadState.Loading
            },
            isGraphVisible = !receiver.userConfigurationValueGetter.get(
                FeatureFlag.IsWldPriceGraphHiddenFlag,
            ),
            isPriceVisible = !receiver.userConfigurationValueGetter.get(
                FeatureFlag.IsWldPriceHiddenFlag,
            ),
        )
    }
}
