/*
 * Builds the DorbeFenReducer for the deposit flow from fourteen dependencies resolved in the
 * calling scope. Four of them are child reducers gathered into one list; the rest are use cases,
 * configuration, string and logging helpers passed by name. DepositModules registers it as a
 * singleton, so these lookups run once, when the reducer is first needed or during eager start.
 */
package app.di23

import app.bloc.Reducer
import app.payment.event.DepositState
import webview.QueryWebViewAccessTokenUseCase as ConfigStore
import app.deposit.mapper.DepositStringSource
import app.deposit.mapper.P2pConfig
import app.deposit3.DepositSummaryUseCase
import app.identity.query.GetLoggedInUsername
import app.logging2.Logger2
import app.p2p3.DepositFlowReducer
import app.p2p3.DepositP2PReducerEffects
import app.p2p3.MerchantContactReducer
import app.p2p3.DorbeFenMerchantEffects
import app.p2p3.DorbeFenReducer
import app.dorbefen.VirtualUserIdProvider
import app.wallet2.ConvertCryptoUseCase
import app.wallet2.ConvertFiatUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DorbeFenReducerProvider : Function2<Scope, ParametersHolder,
    DorbeFenReducer> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): DorbeFenReducer {
        // The four reducers are cast only to Reducer<DepositState>, not to their own classes, so any
        // registered type implementing Reducer passes. One that does not throws ClassCastException
        // before DorbeFenReducer is built.
        val dorbeFenMerchantEffects = `$this$single`.get<Reducer<DepositState>>(DorbeFenMerchantEffects::class, null, null)
        val depositFlowReducer = `$this$single`.get<Reducer<DepositState>>(DepositFlowReducer::class, null, null)
        val merchantContactReducer = `$this$single`.get<Reducer<DepositState>>(MerchantContactReducer::class, null, null)
        val depositP2PReducerEffects = `$this$single`.get<Reducer<DepositState>>(DepositP2PReducerEffects::class, null, null)
        // From here on, each dependency is fetched under its own class with no qualifier, so
        // whichever definition is registered for that class is used.
        val convertFiatUseCase = `$this$single`.get<ConvertFiatUseCase>(ConvertFiatUseCase::class, null, null)
        // DepositSummaryUseCase is the class DepositModules registers under the TransactionSource
        // alias, so this resolves that singleton.
        val depositSummaryUseCase = `$this$single`.get<DepositSummaryUseCase>(DepositSummaryUseCase::class, null, null)
        val logger = `$this$single`.get<Logger2>(Logger2::class, null, null)
        val depositStringSource = `$this$single`.get<DepositStringSource>(DepositStringSource::class, null, null)
        val p2PConfig = `$this$single`.get<P2pConfig>(P2pConfig::class, null, null)
        // ConfigStore is QueryWebViewAccessTokenUseCase under an alias, so the lookup key is that
        // class; it reaches DorbeFenReducer as configStore.
        val configStore = `$this$single`.get<ConfigStore>(ConfigStore::class, null, null)
        val getLoggedInUsername = `$this$single`.get<GetLoggedInUsername>(GetLoggedInUsername::class, null, null)
        val convertCryptoUseCase = `$this$single`.get<ConvertCryptoUseCase>(ConvertCryptoUseCase::class, null, null)
        val virtualUserIdProvider = `$this$single`.get<VirtualUserIdProvider>(VirtualUserIdProvider::class, null, null)
        val getDorbeFenPaymentMethods = `$this$single`.get<app.dorbefen.GetDorbeFenPaymentMethods>(app.dorbefen.GetDorbeFenPaymentMethods::class, null, null)
        // listOf keeps the order merchant effects, flow, merchant contact, then P2P effects. All
        // other arguments are named, so their order in this call does not matter.
        return DorbeFenReducer(
            reducers = listOf(dorbeFenMerchantEffects, depositFlowReducer, merchantContactReducer, depositP2PReducerEffects),
            convertFiatUseCase = convertFiatUseCase,
            depositSummaryUseCase = depositSummaryUseCase,
            depositStringSource = depositStringSource,
            p2PConfig = p2PConfig,
            configStore = configStore,
            convertCryptoUseCase = convertCryptoUseCase,
            virtualUserIdProvider = virtualUserIdProvider,
            getLoggedInUsername = getLoggedInUsername,
            logger = logger,
            getDorbeFenPaymentMethods = getDorbeFenPaymentMethods,
        )
    }
}
