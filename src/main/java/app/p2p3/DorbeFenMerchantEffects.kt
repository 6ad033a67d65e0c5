/*
 * Turns the instruction screen's actions into device effects. Either till-number copy action
 * copies the number and yields a "copied" message and an analytics event. The SIM toolkit click
 * opens the processor's money app and then yields a send-money event. Any other action has no
 * effect.
 */
package app.p2p3

import analytics3.AnalyticsEvent
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.dorbefen.OpenDepositFiatApp
import app.payment.event.DepositState
import app.payment.event.PaymentEvent.MerchantEvent
import app.store.middleware.StoreEffect
import clipboard.ClipboardAccess
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import effects.Effects

/**
 * The P2P deposit instructions' actions on the device: copying the merchant's till number and
 * opening the processor's money app (the SIM toolkit) to send the money.
 */
class DorbeFenMerchantEffects(
    private val clipboard: ClipboardAccess,
    private val stringProvider: Strings,
    private val openDepositFiatApp: OpenDepositFiatApp,
) : Reducer<DepositState> {

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        is MerchantEvent.CopyTillNumberToClipboard -> copyTillNumber(action.tillNumber)
        is MerchantEvent.CopyTillNumberToClipboardWithNextStep -> copyTillNumber(action.tillNumber)
        MerchantEvent.SimToolkitClicked -> Effects.launch {
            // Opens the SIM toolkit package together with the processor's fiat app name from the
            // deposit state.
            openDepositFiatApp.execute(
                OpenDepositFiatApp.Request(SIM_TOOLKIT_PACKAGE, state.dorbeFen.processor.fiatAppName),
            )
            // The analytics event is the launched block's result, produced after the open call
            // returns.
            AnalyticsEvent.DepositMpesaSendMoneyToTillNumber
        }

        else -> StoreEffect.NoEffect
    }

    private fun copyTillNumber(tillNumber: String): StoreEffect = Effects.combine(
        Effects.launch {
            clipboard.text = tillNumber
            // The "copied" message is produced only after the clipboard was written on the line
            // above.
            NavigationAction.ShowMessage(stringProvider.getString(R.string.Toast_Copied_To_Clipboard))
        },
        Effects.action { AnalyticsEvent.DepositMpesaTillNumberCopied },
    )

    private companion object {
        /** The SIM toolkit, where the mobile-money menu lives. */
        const val SIM_TOOLKIT_PACKAGE = "com.android.stk"
    }
}
