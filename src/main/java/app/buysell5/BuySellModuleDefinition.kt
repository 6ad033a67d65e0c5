package app.buysell5

import app.buysell4.BuySellScreenStateMapper
import app.buysell4.BuySellViewStateMapper
import app.buysell4.NotEnoughBalanceMapper
import app.buysell4.SellPreviewStateMapper
import app.buysell3.AmountInputReducer
import app.buysell3.EffectReducer
import app.buysell3.SellFlowReducer
import app.buysell3.SwapReducer
import app.buysell3.WalletTokensReducer
import app.paymentstore.BuySellStore
import app.paymentstore.PaymentDetailStore
import app.paymentstore.PaymentEffectStore
import app.paymentstore.PaymentMethodStore
import app.paymentstore.PaymentStateStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import app.di.dispatchers.getGlobalScope
import app.bloc.Reducer
import app.verification9.BuySellState

/**
 * Declarations of the buy/sell feature: named screen factories, then singleton mappers and reducers.
 */
public val BuySellModuleDefinition: ModuleDeclaration = {
  factory(named("buy-sell")) { PaymentEffectStore(get(), get(), get(named("buy-sell-state-selector")), getGlobalScope()) }

  factory(named("buySell-select-token")) { BuySellStore(get(), get(), get(named("buy-sell-state-selector")), get()) }

  factory(named("buySell-amount-selection")) { PaymentStateStore(get(), get(), get(), get(named("buy-sell-state-selector"))) }

  factory(named("buySell-confirmation")) { PaymentMethodStore(get(), get(named("buy-sell-state-selector")), get(), get()) }

  factory(named("buySell-low-balance")) { PaymentDetailStore(get(), get(named("buy-sell-state-selector")), get(), get()) }

  single { BuySellScreenStateMapper(get(), get(), get()) }

  single { BuySellViewStateMapper(get(), get()) }

  single { WalletTokensReducer(listOf(get<EffectReducer>(), get<SwapReducer>(), get<SellFlowReducer>(), get<AmountInputReducer>()), get(), get(), get(), get()) }

  // The buy/sell bloc, bound under its slice's type: the store runs it on AppState.buySellState.
  single<Reducer<*>>(named<BuySellState>()) { get<WalletTokensReducer>() }

  single { SellFlowReducer() }

  single { EffectReducer() }

  single { SwapReducer(get(), get(), get(), get(), get()) }

  single { SellPreviewStateMapper(get(), get()) }

  single { NotEnoughBalanceMapper(get()) }

  single { AmountInputReducer(get(), get(), get(), get(), get()) }
}
