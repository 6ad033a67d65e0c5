package app.di23

import app.bloc.Reducer
import app.configstore.ConfigStore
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

object DorbeFenReducerProvider : Function2<kh0.d_2, hh0.a_2,
    DorbeFenReducer> {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2,
    ): DorbeFenReducer {
        // The four reducers are cast only to Reducer<*, *, *, *>, not to their own classes, so any
        // registered type implementing Reducer passes. One that does not throws ClassCastException
        // before DorbeFenReducer is built.
        val dorbeFenMerchantEffects = `$this$single`.a(null, DorbeFenMerchantEffects::class, null) as Reducer<*, *, *, *>
        val depositFlowReducer = `$this$single`.a(null, DepositFlowReducer::class, null) as Reducer<*, *, *, *>
        val merchantContactReducer = `$this$single`.a(null, MerchantContactReducer::class, null) as Reducer<*, *, *, *>
        val depositP2PReducerEffects = `$this$single`.a(null, DepositP2PReducerEffects::class, null) as Reducer<*, *, *, *>
        val convertFiatUseCase = `$this$single`.a(null, ConvertFiatUseCase::class, null) as ConvertFiatUseCase
        val depositSummaryUseCase = `$this$single`.a(null, DepositSummaryUseCase::class, null) as DepositSummaryUseCase
        val logger = `$this$single`.a(null, Logger2::class, null) as Logger2
        // DepositStringSource and P2pConfig are the singletons from depositModule, looked up with
        // the null qualifier they are registered under.
        val depositStringSource = `$this$single`.a(null, DepositStringSource::class, null) as DepositStringSource
        val p2PConfig = `$this$single`.a(null, P2pConfig::class, null) as P2pConfig
        val configStore = `$this$single`.a(null, ConfigStore::class, null) as ConfigStore
        val getLoggedInUsername = `$this$single`.a(null, GetLoggedInUsername::class, null) as GetLoggedInUsername
        val convertCryptoUseCase = `$this$single`.a(null, ConvertCryptoUseCase::class, null) as ConvertCryptoUseCase
        val virtualUserIdProvider = `$this$single`.a(null, VirtualUserIdProvider::class, null) as VirtualUserIdProvider
        // reducers keeps this order: merchant effects, flow, merchant contact, P2P effects. The
        // other arguments are named, so the lookup order above need not match the constructor.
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
        )
    }
}
