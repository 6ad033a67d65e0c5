/*
 * Reduces payment-screen actions into store effects. Only OnTokenClicked does work, launching a
 * PaymentLoadAction that uses this reducer for strings, configuration and legal status; every
 * other action yields NoEffect. The companion's loadOrRedirect is the shared final step, reached
 * directly or from the legal screen's callback.
 */
package payment.actions

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.send.state.PaymentState
import app.send.state.SendAction
import app.store.middleware.StoreEffect
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import effects.Effects
import tradingusecase.IsTradingLegalAcceptedUseCase
import app.wallet.tokens.WalletTokens
import app.config.GetUserConfigurationValue

class PaymentStateReducer(
    val getString: Strings,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val isLanbetorTradingLegalAccepted: IsTradingLegalAcceptedUseCase
) : Reducer<PaymentState> {

    override fun reduce(state: PaymentState, action: Any): StoreEffect = when (action) {
        is SendAction.TokenAction.OnTokenClicked -> Effects.launch {
            PaymentLoadAction(
                token = action.token,
                reducer = this@PaymentStateReducer,
                isSelectable = action.isSelectable
            ).invoke(this)
        }

        else -> StoreEffect.NoEffect
    }

    companion object {
        /**
         * Callers pass the clicked token's isSelectable as forceRefresh. When true it combines
         * dispatching TokenSelected for the token with ConfirmClicked from EmptyStateLambda; when
         * false it only shows the insufficient-balance message.
         */
        fun loadOrRedirect(
            reducer: PaymentStateReducer,
            input: WalletTokens.TokenSymbol,
            forceRefresh: Boolean
        ): StoreEffect =
            if (forceRefresh) {
                Effects.combine(
                    Effects.dispatch { SendAction.TokenAction.TokenSelected(input) },
                    Effects.dispatch(EmptyStateLambda)
                )
            } else {
                Effects.dispatch {
                    NavigationAction.ShowMessage(
                        reducer.getString.getString(R.string.P2P_Insufficient_Balance_Toast_Title)
                    )
                }
            }
    }
}
