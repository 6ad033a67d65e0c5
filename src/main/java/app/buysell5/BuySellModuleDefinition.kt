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

/**
 * Declarations of the buy/sell feature: named screen factories, then singleton mappers and reducers.
 */
public val BuySellModuleDefinition: ModuleDeclaration = {
  factory(named("buy-sell")) { PaymentEffectStore(it.get()) }

  factory(named("buySell-select-token")) { BuySellStore(it.get()) }

  factory(named("buySell-amount-selection")) { PaymentStateStore(it.get()) }

  factory(named("buySell-confirmation")) { PaymentMethodStore(it.get()) }

  factory(named("buySell-low-balance")) { PaymentDetailStore(it.get()) }

  single { BuySellScreenStateMapper(androidContext(), it.get(), it.get(), it.get(), it.get(), it.get()) }

  single { BuySellViewStateMapper(androidContext(), it.get(), it.get(), it.get(), it.get(), it.get()) }

  single { WalletTokensReducer() }

  single { SellFlowReducer() }

  single { EffectReducer() }

  single { SwapReducer(get(), get(), get(), get()) }

  single { SellPreviewStateMapper(androidContext(), get()) }

  single { NotEnoughBalanceMapper(androidContext(), get()) }

  single { AmountInputReducer() }
}
