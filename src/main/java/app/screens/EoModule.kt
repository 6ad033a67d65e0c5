package app.screens

import app.deposit.mapper.DefaultUpdaterImpl
import app.navigation4.ModalPath
import app.observable.ObservableUtils
import app.payment.event.DepositState
import app.state2.AppState
import app.store.LocalStateViewModel
import app.store.Store
import arrow.optics.Getter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module of the deposit sheets whose view states this package maps: the pending P2P deposit
 * transaction sheet (ModalPath.DorbeFenDepositPendingTransaction), which shows the merchant of the
 * pending transaction held in the deposit state.
 */
object EoModule {
    /** The qualifier is the sheet's modal path, the one its screen looks the view model up by. */
    @JvmField
    val eoModule: Module = module {
        factory<LocalStateViewModel<*>>(named(ModalPath.DorbeFenDepositPendingTransaction.INSTANCE.path)) {
            val mapper = DepositPendingTransactionMapper(DefaultUpdaterImpl(get()))
            ObservableUtils.select(Getter<AppState, DepositState> { it.depositState }.compose(Getter(mapper)), appStore())
        }
    }
}

/** The unnamed app store, as the store module registers it. */
@Suppress("UNCHECKED_CAST")
private fun Scope.appStore(): Store<AppState> = get<Store<*>>(Store::class, null, null) as Store<AppState>
