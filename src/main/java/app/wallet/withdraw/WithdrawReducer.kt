/*
 * Maps withdraw-screen actions to store effects. An unsupported provider yields a toast message, a
 * provider click emits the back-event factory, and a reload emits the exchange-selection screen
 * factory. Any other action produces no effect.
 */
package app.wallet.withdraw

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import effects.Effects
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class WithdrawReducer(val getString: Strings) : Reducer<WithdrawState, Any> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect {
        return when {
            // The toast text is formatted from the chosen provider and the state's token symbol,
            // wrapped as WalletTokens.TokenSymbol.
            action is WalletEvent.Provider2.OnUnsupportedProviderClicked -> {
                Effects.emit {
                    NavigationAction.ShowMessage(
                        getString.formatString(
                            R.string.Wallet_Withdraw_List_Toast_Not_Supporting_USDC_Message,
                            action.selectedProvider, WalletTokens.TokenSymbol(state.tokenSymbol)
                        )
                    )
                }
            }

            action is WalletEvent.Provider2.OnProviderClicked -> {
                // The shared factory takes the place of the lambda form of emit used above.
                Effects.emit(IdleStateFactory.instance)
            }

            // Matched by equality rather than by type, so only a value equal to ProviderReload
            // triggers this branch.
            action == WalletEvent.Provider2.ProviderReload -> {
                Effects.emit(NoneEffectFactory.instance)
            }

            else -> StoreEffect.NoEffect
        }
    }
}
