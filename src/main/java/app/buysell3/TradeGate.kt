/*
 * Chooses the effect for opening trading on an item. Tokens other than WLD go straight to
 * WalletTokensReducer.resolveRefreshEffect. WLD is first checked against the DisableWldSwapsFlag
 * configuration value and then against acceptance of the trading legal terms.
 */
package app.buysell3

import app.backup.flow.NavigationAction
import app.flags.FeatureFlag
import app.legal3.LegalScreenAction.ShowLanbetorTradingLegalScreen
import effects.Effects
import app.store.middleware.StoreEffect
import app.store.middleware.unwrap
import app.ixtador.IxtaDorItem
import app.verification9.BuySellState
import app.wallet.tokens.WalletTokens.TokenSymbol

internal class TradeGate(
    private val item: IxtaDorItem,
    private val reducer: WalletTokensReducer,
    private val request: BuySellState
) {

    suspend operator fun invoke(): StoreEffect {
        return if (item.tokenSymbol.isWLD()) {
            // is wld disabled
            if (reducer.getUserConfigurationValue(FeatureFlag.DisableWldSwapsFlag)) {
                Effects.just {
                    NavigationAction.GoToLanbetor
                }
            } else {
                // legal accepted
                val isAccepted = reducer.isTradingLegalAccepted.isLegalAccepted().unwrap()
                if (!isAccepted) {
                    Effects.just {
                        // In this branch, the refresh effect is resolved only once the user
                        // continues from the legal screen, through its onContinueCallback.
                        ShowLanbetorTradingLegalScreen(
                            onContinueCallback = {
                                WalletTokensReducer.resolveRefreshEffect(
                                    reducer, request, item
                                )
                            }
                        )
                    }
                } else {
                    WalletTokensReducer.resolveRefreshEffect(
                        reducer, request, item
                    )
                }
            }
        } else {
            WalletTokensReducer.resolveRefreshEffect(
                reducer, request, item
            )
        }
    }

}
