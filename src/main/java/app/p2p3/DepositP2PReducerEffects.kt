package app.p2p3

import app.bloc.Reducer
import clipboard.ClipboardAccess
import app.deposit3.DepositOperation
import app.dorbefen.SetVirtualUserIdUseCase
import app.logging2.Logger2
import app.openexternal.OpenExternalAppUseCase
import app.payment.event.DepositState
import app.payment.event.PaymentEvent.MerchantEvent
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings
import effects.Effects
import org.json.JSONObject

/**
 * The P2P deposit web view's messages: each [MerchantEvent.OnDorbeFenWebViewEvent] is handed to
 * [handleWebViewAction], which reads the page's action and runs it with the use cases held here.
 */
class DepositP2PReducerEffects(
    val logger: Logger2,
    val setDorbeFenTransactionIdentifier: SetVirtualUserIdUseCase,
    val createDepositDorbeFenTransaction: DepositOperation,
    val saveToClipboard: ClipboardAccess,
    val stringProvider: Strings,
    val openExternalApp: OpenExternalAppUseCase,
) : Reducer<DepositState> {

    /** The string parameter [key] of a web view action, empty when the page sent none. */
    fun optStringParam(action: JSONObject, key: String): String = action.optString(key, "")

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        // A recorded deposit answers onTransactionSuccess, a refused one onTransactionFailure.
        is MerchantEvent.OnDorbeFenWebViewEvent -> Effects.suspendReturning {
            handleWebViewAction(
                payload = action.message,
                reducerEffects = this@DepositP2PReducerEffects,
                state = state,
                onBackClicked = action.onTransactionFailure,
                onTransactionFailed = action.onTransactionSuccess,
                onSignMessageResult = action.onOpenExternalAppResult,
            )
        }

        else -> StoreEffect.NoEffect
    }
}
