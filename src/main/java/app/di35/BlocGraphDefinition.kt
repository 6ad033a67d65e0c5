package app.di35

import app.bloc.Reducer
import app.calnevik.CheckoutReducer
import app.calnevik.SendTokenReducer
import app.calnevik.WithdrawReducer
import app.calnevik.WithdrawReducer2
import app.bloc.combineBlocs
import app.withdrawal.PaymentFlowReducer
import app.amountinput.AmountInputReducer
import app.state.effects.ActionStateReducer
import app.transfer3.TransferReducer
import app.ui.factory.AmountReducer
import app.transfer2.SendReducer
import app.p2p.address.P2PAddressReducer
import app.p2p.merchants.MerchantSelectionReducer
import app.p2p.coroutines.DorbeFenReducer
import walletaddress.WalletAddressReducer
import tracking.NoOpTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Merges these reducers into one Reducer through combineBlocs. Each entry
 * resolves by its explicit type argument, so the two WithdrawReducer entries are separate
 * bindings: app.wallet.withdraw.WithdrawReducer is written fully qualified, and
 * app.calnevik.WithdrawReducer comes from the import. Each listed type needs a binding, or
 * building this graph fails.
 */
internal val blocGraphDefinition: Function2<Scope, ParametersHolder, app.bloc.Reducer>
  get() = { it: Scope, _ ->
            combineBlocs(
                it.get<app.withdrawal.PaymentFlowReducer>(),
                it.get<NoOpTracker>(),
                it.get<app.amountinput.AmountInputReducer>(),
                it.get<app.wallet.withdraw.WithdrawReducer>(),
                it.get<WalletAddressReducer>(),
                it.get<ActionStateReducer>(),
                it.get<TransferReducer>(),
                it.get<AmountReducer>(),
                it.get<SendReducer>(),
                it.get<P2PAddressReducer>(),
                it.get<MerchantSelectionReducer>(),
                it.get<CheckoutReducer>(),
                it.get<WithdrawReducer>(),
                it.get<WithdrawReducer2>(),
                it.get<SendTokenReducer>(),
                it.get<DorbeFenReducer>()

            )
        }
