/*
 * Registers the legal feature's objects as Koin singletons: four configuration instances held
 * under string qualifiers, a Retrofit-built contract API, the repository that combines them, a
 * mapper, consent and trading bindings, and the use cases and sources. Each `single` is built
 * lazily on its first `get` and then reused, so the production-or-debug choice made for the
 * repository is fixed when it is first resolved. Unqualified `get()` calls are matched by the
 * constructor parameter's type.
 */
package app.legal.di2

import analytics.settings.LegalStateHolder
import app.apollo.ApolloClientWrapper
import app.consent.UpdateFullDataConsentUseCase
import consent.ConsentRepository
import app.di.dispatchers.getIoDispatcher
import legal.LegalRepository
import app.logging2.Logger2
import app.legal.usecase.AcceptLegalUseCase
import app.legal.usecase.LegalAcceptSource
import app.legal.usecase.LegalAcceptedUseCase
import app.legal.usecase.LegalDocumentSource
import app.legal.usecase.LegalDocumentsUseCase
import app.legal.usecase.LegalFlagSource
import app.legal.usecase.LegalInfoSource
import app.legal.usecase.LegalPolicySource
import app.legal.usecase.LegalRejectSource
import app.legal.usecase.LegalStatusSource
import app.legal.usecase.LegalStatusUseCase
import app.legal.usecase.LegalSyncSource
import app.legal.usecase.LegalTextSource
import app.trading.legal.TradingLegalAcceptor
import app.trading.legal.TradingLegalRepository
import consent.config.PactSafeFoundationConfig
import consent.config.PactSafeTFHConfig as PactSafeTfhConfig
import kotlinx.coroutines.CoroutineDispatcher
import legal.LegalContractMapper
import legal.LegalRepositoryImpl
import legal.api.ContractApi as LegalApi
import legal2.LegalGrantStore
import tradingstore.SessionStore
import tradingusecase.ConsentStore
import tradingusecase.IsTradingLegalAcceptedUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every configuration binding has a qualifier, so an unqualified `get<PactSafeTfhConfig>()` or
 * `get<PactSafeFoundationConfig>()` finds no match; callers must pass the same `named` string.
 */
val legalModule = module {
    // Legal configuration keys, one per build flavour
    single<PactSafeTfhConfig>(named("LEGAL_CONF_DEBUG_KEY")) { PactSafeTfhConfig("<PACTSAFE_LEGAL_DEBUG_KEY>") }
    single<PactSafeTfhConfig>(named("LEGAL_CONF_PROD_KEY")) { PactSafeTfhConfig("<PACTSAFE_LEGAL_PROD_KEY>") }
    // The foundation configurations follow the same debug/prod pairing as the two above and are
    // chosen by the same flag in the repository binding.
    single<PactSafeFoundationConfig>(named("GRANTS_LEGAL_CONF_DEBUG_KEY")) {
        PactSafeFoundationConfig("<PACTSAFE_GRANTS_LEGAL_DEBUG_KEY>")
    }
    single<PactSafeFoundationConfig>(named("GRANTS_LEGAL_CONF_PROD_KEY")) {
        PactSafeFoundationConfig("<PACTSAFE_GRANTS_LEGAL_PROD_KEY>")
    }
    single<LegalApi> {
        // The Retrofit instance must be registered elsewhere under the qualifier "legal_retrofit";
        // the API proxy is created from it once.
        val retrofit = get<Retrofit>(named("legal_retrofit"))
        retrofit.create(LegalApi::class.java)
    }
    single<LegalRepository> {
        val dispatcher: CoroutineDispatcher = getIoDispatcher()
        val api: LegalApi = get()
        // The production flag is read only while the repository is being built. A later change to
        // `LegalStateHolder` does not switch configurations, because the singleton is kept.
        val tfhConfig: PactSafeTfhConfig = if (LegalStateHolder.legalState.isProduction()) {
            get<PactSafeTfhConfig>(named("LEGAL_CONF_PROD_KEY"))
        } else {
            get<PactSafeTfhConfig>(named("LEGAL_CONF_DEBUG_KEY"))
        }
        // This reads the flag a second time; both reads happen during the same construction.
        val foundationConfig: PactSafeFoundationConfig = if (LegalStateHolder.legalState.isProduction()) {
            get<PactSafeFoundationConfig>(named("GRANTS_LEGAL_CONF_PROD_KEY"))
        } else {
            get<PactSafeFoundationConfig>(named("GRANTS_LEGAL_CONF_DEBUG_KEY"))
        }
        // The mapper comes from the binding below and `Logger2` must be bound in another module; a
        // missing binding fails when the repository is first requested.
        LegalRepositoryImpl(
            ioDispatcher = dispatcher,
            legalApi = api,
            tfhConfig = tfhConfig,
            foundationConfig = foundationConfig,
            legalMapper = get<LegalContractMapper>(),
            logger = get<Logger2>(),
        )
    }
    single<LegalContractMapper> {
        LegalContractMapper.DefaultLegalContractMapper(get<Logger2>())
    }
    // `ConsentRepository` resolves to `UpdateFullDataConsentUseCase`, built with the IO dispatcher
    // and the Apollo client wrapper.
    single<ConsentRepository> { UpdateFullDataConsentUseCase(getIoDispatcher(), get<ApolloClientWrapper>()) }

    // The arguments here are matched by type, so each parameter type needs exactly one unqualified
    // binding.
    single<SessionStore> { LegalGrantStore(get()) }
    single<ConsentStore> { TradingLegalAcceptor(get(), get()) }
    single<IsTradingLegalAcceptedUseCase>{ TradingLegalRepository(get(),get(), get()) }

    // The legal use cases, over the repository above.
    single<AcceptLegalUseCase> { AcceptLegalUseCase.AcceptLegalUseCaseImpl(get(), get()) }
    single<LegalAcceptSource> { LegalAcceptSource.LegalAcceptSourceImpl(get(), get()) }
    single<LegalAcceptedUseCase> { LegalAcceptedUseCase.LegalAcceptedUseCaseImpl(get(), get()) }
    single<LegalDocumentSource> { LegalDocumentSource.LegalDocumentSourceImpl(get()) }
    single<LegalDocumentsUseCase> { LegalDocumentsUseCase.LegalDocumentsUseCaseImpl(get()) }
    single<LegalFlagSource> { LegalFlagSource.LegalFlagSourceImpl(get(), get()) }
    single<LegalInfoSource> { LegalInfoSource.LegalInfoSourceImpl(get()) }
    single<LegalPolicySource> { LegalPolicySource.LegalPolicySourceImpl(get()) }
    single<LegalRejectSource> { LegalRejectSource.LegalRejectSourceImpl(get(), get()) }
    single<LegalStatusSource> { LegalStatusSource.LegalStatusSourceImpl(get(), get()) }
    // This is the only use case here that takes three dependencies.
    single<LegalStatusUseCase> { LegalStatusUseCase.LegalStatusUseCaseImpl(get(), get(), get()) }
    single<LegalSyncSource> { LegalSyncSource.LegalSyncSourceImpl(get(), get()) }
    single<LegalTextSource> { LegalTextSource.LegalTextSourceImpl(get()) }
}
