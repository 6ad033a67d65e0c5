/*
 * Decides what follows a payment token choice. Tokens for which isWLD is false go straight to
 * loadOrRedirect. For the rest, a set DisableWldP2pFlag sends the user to verification. Otherwise
 * accepted trading legal terms lead to loadOrRedirect, and unaccepted ones show a legal screen
 * whose continue callback runs it.
 */
package payment.actions

import app.backup.flow.NavigationAction
import app.flags.FeatureFlag
import app.legal3.LegalScreenAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.wallet.tokens.WalletTokens
import effects.Effects
import payment.actions.PaymentStateReducer.Companion.loadOrRedirect

class PaymentLoadAction(
    private val token: WalletTokens.TokenSymbol,
    private val reducer: PaymentStateReducer,
    private val isSelectable: Boolean
) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect {
        if (!WalletTokens.TokenSymbol.isWLD(token.value)) {
            return loadOrRedirect(reducer, token, isSelectable)
        }

        return if (reducer.getUserConfigurationValue(FeatureFlag.DisableWldP2pFlag)) {
            Effects.dispatch { NavigationAction.GoToVerification }
        } else if (with(scope) { reducer.isLanbetorTradingLegalAccepted.isLegalAccepted().unwrap() }) {
            loadOrRedirect(reducer, token, isSelectable)
        } else {
            Effects.dispatch {
                LegalScreenAction.ShowLanbetorTradingLegalScreen(onContinueCallback = {
                    loadOrRedirect(reducer, token, isSelectable)
                })
            }
        }
    }
}
