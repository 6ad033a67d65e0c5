/*
 * Builds the buy or sell token picker's view state from a BuySellState: a title chosen by flow,
 * plus one IxtaDorItem per loaded token. USDC is always dropped, and WLD is dropped when
 * IsWldInvisibleFlag is on. Each item's subtitle and selectability come from the flow, the token's
 * balance and DisableWldSwapsFlag, which is queried afresh for every item and both properties.
 */
package app.buysell4

import kotlinx.collections.immutable.toImmutableList
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.ixtador.IxtaDorItem
import app.ixtador.IxtaDorViewState
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlinx.collections.immutable.persistentListOf

class BuySellViewStateMapper(
  private val strings: Strings,
  private val getUserConfigurationValue: GetUserConfigurationValue
) {
  fun createViewState(
    state: BuySellState
  ): IxtaDorViewState {
    // The flow picks a string resource id, and the same strings lookup resolves it for both
    // branches.
    val title =
      when (state.flowState) {
        BuySellState.FlowState.BuyState -> R.string.BuySell_Buy_Crypto_Navigation_Title
        BuySellState.FlowState.SellState -> R.string.BuySell_Sell_Crypto_Navigation_Title
      }.let(strings::getString)

    // Read once per call and reused by the filter below; true hides WLD entirely, so none of the
    // WLD subtitle or selection rules apply then.
    val showWldFlag = getUserConfigurationValue(FeatureFlag.IsWldInvisibleFlag)
    val items =
      when (state.tokens) {
        // No tokens yields an empty title-only state rather than an error.
        BuySellState.TokenList.EmptyTokens -> persistentListOf()
        is BuySellState.TokenList.Loaded ->
          state.tokens.list
            .filterNot { it.meta.symbol.isUSDC() }
            .filterNot { showWldFlag && it.meta.symbol.isWLD() }
            .map { selectedToken ->
              val (name, icon, symbol) = selectedToken.meta
              // The meta destructuring above relies on component order, so name, icon and symbol
              // map to tokenName, imageUrl and tokenSymbol.
              IxtaDorItem(
                imageUrl = icon,
                tokenName = name,
                tokenSymbol = symbol,
                subtitle =
                  when {
                    // Coming Soon for WLD on Swaps
                    symbol.isWLD() && getUserConfigurationValue(FeatureFlag.DisableWldSwapsFlag) ->
                      strings.getString(R.string.USDC_Token_Lanbetor_Coming_Soon)
                    // Reached only when the WLD coming-soon case did not match, so a swap-disabled
                    // WLD shows coming soon even in sell flow with a balance.
                    state.flowState == BuySellState.FlowState.SellState -> {
                      when {
                        selectedToken.userBalance.amount.isZero() -> {
                          strings.getString(R.string.BuySell_No_Balance_Subtitle)
                        }

                        else -> {
                          // Prefixes the raw lastPrice with a dollar sign and no other formatting,
                          // for example a lastPrice of 1.23 gives "$1.23".
                          StringBuilder()
                            .append('$')
                            .append(selectedToken.price.lastPrice)
                            .toString()
                        }
                      }
                    }

                    else -> {
                      null
                    }
                  },
                canBeSelected =
                  when (state.flowState) {
                    // Buy allows any token unless it is WLD while swaps are disabled; balance is
                    // ignored.
                    BuySellState.FlowState.BuyState -> {
                      (!symbol.isWLD() ||
                        !getUserConfigurationValue(FeatureFlag.DisableWldSwapsFlag))
                    }
                    // Sell adds a nonzero-balance rule, so a token with zero balance reads as no
                    // balance and cannot be picked.
                    BuySellState.FlowState.SellState -> {
                      (!symbol.isWLD() ||
                        !getUserConfigurationValue(FeatureFlag.DisableWldSwapsFlag)) &&
                        !selectedToken.userBalance.amount.isZero()
                    }
                  },
              )
            }
            .toImmutableList()
      }

    return IxtaDorViewState(title = title, items = items)
  }
}
