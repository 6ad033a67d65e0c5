/*
 * Builds the deposit feature's Koin module. Eight route stores are registered as factories in a
 * strict sequence, because each store's qualifier is a value produced by the registration before
 * it, so reordering or inserting calls changes the keys. Next come mostly root-scope singletons,
 * plus three factories and a Reducer<*> alias for DepositReducer. Each singleton is passed through
 * CameraStates.createComponentHolder and is queued for eager creation only when the module is
 * created at start. Koin resolves definitions at lookup time, so a provider may depend on a type
 * registered later in the block. Import aliases rename many classes (TransactionSource is
 * DepositSummaryUseCase), and Koin keys each definition by the real class.
 */
package app.di23

import registration.ModuleRegistrar
import definitions.ActivityScopeDefinition
import org.koin.dsl.module
import app.deposit.ActionReducer
import app.deposit.ActionResultReducer
import app.deposit3.DepositDataUseCase as BalanceRepository
import app.deposit.DepositReducer
import app.deposit.DepositResponseReducer
import app.deposit3.DepositOperation as TransactionRepository
import app.deposit3.DepositSummaryUseCase as TransactionSource
import app.deposit.mapper.DefaultUpdaterImpl
import app.deposit.mapper.DepositAmountFormatter
import app.deposit.mapper.DepositStepsMapper
import app.deposit.mapper.DepositStringSource
import app.deposit.mapper.DepositDorbeFenWebViewMapper as EmptyStateImpl
import app.deposit.mapper.MerchantSelectionMapper
import app.deposit.mapper.P2pConfig
import app.deposit2.DepositSummaryStore
import app.deposit2.DepositTitleStore as DepositCheckoutStore
import app.deposit2.DepositDetailsStore as DepositCryptoTutorialStore
import app.deposit2.DepositFeeStore as DepositMethodSelectionStore
import app.deposit2.DepositStatusStore as DepositSuccessStore
import app.deposit2.DepositAmountStore as DepositTypeSelectionStore
import app.p2p3.DepositFlowReducer
import app.p2p3.DepositP2PReducerEffects
import app.p2p3.MerchantContactReducer
import app.p2p3.DorbeFenMerchantEffects
import app.p2p3.DorbeFenReducer
import app.store.BaseViewStore as DepositStore
import app.store.selection.SelectedStore as DorbeFenLegalStore
import deposit.presentation.MappedStore
import deposit.presentation.OtherMappedStore as MerchantSelectionStore
import deposit.presentation.StateStore
import deposit2.AmountScreenMapper
import deposit2.CloseActionParser
import deposit2.CryptoTutorialMapper
import deposit2.DepositDependencies
import deposit2.DepositMethodPickerMapper
import deposit2.DepositSuccessMapper
import deposit2.DepositSummaryFormatter
import deposit2.DepositTypeSelectionMapper
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.camera.CameraStates
import org.koin.core.qualifier.named
import app.bloc.Reducer
import app.payment.event.DepositState

object DepositModules {

    /**
     * Kept in a val, so every caller that loads DepositModules.depositModule gets the same Module
     * instance, built once when the object is first used.
     */
    val depositModule: Module = module {
        // A string qualifier, so DepositStore is reached with get(named("deposit")) rather than an
        // unqualified get.
        val depositQualifier = named("deposit")
        // Every definition here targets the root scope, so singletons are shared across the whole
        // container and none is tied to a narrower scope's lifetime.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Factory kind makes Koin build a new instance on every lookup; used for the eight route
        // stores, DorbeFenLegalStore, MappedStore and StateStore.
        val factoryKind = Kind.Factory

        // Each route registration returns the qualifier used by the next route.
        val amountSelectorQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositStore::class, depositQualifier, DepositStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/amount-selector",
        )
        // Each call pairs a route string with the store it registers, but the value it returns
        // keys the following store. Here DepositSummaryStore is keyed by amountSelectorQualifier
        // and travels with "deposit/method-selection".
        val methodSelectionQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositSummaryStore::class, amountSelectorQualifier, DepositSummaryStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/method-selection",
        )
        // DepositMethodSelectionStore is DepositFeeStore under an alias; Koin sees
        // DepositFeeStore::class with methodSelectionQualifier as its key.
        val checkoutQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositMethodSelectionStore::class, methodSelectionQualifier, DepositMethodSelectionStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/checkout",
        )
        // DepositCheckoutStore aliases DepositTitleStore. Its qualifier comes from the
        // method-selection call, and the value returned here keys DepositSuccessStore.
        val successQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositCheckoutStore::class, checkoutQualifier, DepositCheckoutStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/success",
        )
        // DepositSuccessStore aliases DepositStatusStore. Inserting a route between any two of
        // these calls shifts the qualifier of every store after it, so lookups of those stores
        // would need the new values.
        val merchantSelectionQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositSuccessStore::class, successQualifier, DepositSuccessStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/merchant-selection",
        )
        // MerchantSelectionStore is OtherMappedStore under an alias. It is a different class from
        // MappedStore, which is registered further down without a qualifier.
        val cryptoTutorialQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, MerchantSelectionStore::class, merchantSelectionQualifier, MerchantSelectionStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/crypto-tutorial",
        )
        // DepositCryptoTutorialStore aliases DepositDetailsStore and is keyed by the qualifier
        // returned from the merchant-selection call.
        val typeSelectionQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositCryptoTutorialStore::class, cryptoTutorialQualifier, DepositCryptoTutorialStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/type-selection",
        )
        // DepositTypeSelectionStore aliases DepositAmountStore and travels with
        // "deposit/p2p-virtual-legal"; the value returned here keys DorbeFenLegalStore.
        val dorbeFenLegalQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
            BeanDefinition(rootQualifier, DepositTypeSelectionStore::class, typeSelectionQualifier, DepositTypeSelectionStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory", "deposit/p2p-virtual-legal",
        )
        // DorbeFenLegalStore ends the chain: this call passes no route string and its result is
        // discarded. Extending the chain means switching it to the registerFactoryThenNamed form with a route and
        // using its return value.
        ModuleRegistrar.registerFactory(
            BeanDefinition(rootQualifier, DorbeFenLegalStore::class, dorbeFenLegalQualifier, DorbeFenLegalStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory",
        )

        // Singleton kind means each definition below is built at most once per Koin container, on
        // its first lookup unless it is queued for eager creation.
        val singletonKind = Kind.Singleton

        // Every singleton follows the same three steps: build a BeanDefinition with singletonKind
        // and no qualifier, pass it with the module to CameraStates.createComponentHolder, then
        // queue the result when _createdAtStart is set. BalanceRepository is DepositDataUseCase
        // under an alias.
        val balanceRepositoryFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, BalanceRepository::class, null, BalanceRepositoryProvider, singletonKind, emptyList()), this,
        )
        // Only a module marked created-at-start queues the holder, so Koin builds it during
        // startup; otherwise BalanceRepositoryProvider runs on the first lookup.
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(balanceRepositoryFactory)
        }
        // TransactionRepository aliases DepositOperation, a different class from TransactionSource
        // below, so the two definitions do not collide.
        val transactionRepositoryFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, TransactionRepository::class, null, TransactionRepositoryProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(transactionRepositoryFactory)
        }
        // TransactionSource is DepositSummaryUseCase under an alias; DorbeFenReducerProvider looks
        // it up by DepositSummaryUseCase::class, and this definition satisfies that lookup.
        val transactionSourceFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, TransactionSource::class, null, TransactionSourceProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(transactionSourceFactory)
        }
        // ActionReducer and ActionResultReducer have no qualifier, so every consumer that asks for
        // either class shares one instance.
        val actionReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, ActionReducer::class, null, ActionReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(actionReducerFactory)
        }
        val actionResultReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, ActionResultReducer::class, null, ActionResultReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(actionResultReducerFactory)
        }
        // The single<Reducer<*>> line below forwards to get<DepositReducer>(), so both keys yield
        // this one instance and DepositReducerProvider runs only once, whichever key is used
        // first.
        val depositReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositReducer::class, null, DepositReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositReducerFactory)
        }
        // The store's bloc runs the deposit reducer (and its children) on AppState.depositState.
        single<Reducer<*>>(named<DepositState>()) { get<DepositReducer>() }
        // From here to CloseActionParser, the provider objects are not named after the types they
        // build. AmountScreenMapper uses SyncServiceFactory, DepositMethodPickerMapper uses
        // PreferencesFactory, DepositSuccessMapper uses ServiceLocatorFactory,
        // DepositSummaryFormatter uses CacheFactory and CloseActionParser uses
        // DefaultStoreFactory. Change how these types are built in those providers.
        val amountScreenMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, AmountScreenMapper::class, null, SyncServiceFactory, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(amountScreenMapperFactory)
        }
        // Although it is named PreferencesFactory, this provider is the definition Koin runs for
        // DepositMethodPickerMapper.
        val depositMethodPickerMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositMethodPickerMapper::class, null, PreferencesFactory, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositMethodPickerMapperFactory)
        }
        // ServiceLocatorFactory is the definition that produces DepositSuccessMapper.
        val depositSuccessMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositSuccessMapper::class, null, ServiceLocatorFactory, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositSuccessMapperFactory)
        }
        // CacheFactory is the definition that produces DepositSummaryFormatter.
        val depositSummaryFormatterFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositSummaryFormatter::class, null, CacheFactory, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositSummaryFormatterFactory)
        }
        // DefaultStoreFactory is the definition that produces CloseActionParser.
        val closeActionParserFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, CloseActionParser::class, null, DefaultStoreFactory, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(closeActionParserFactory)
        }
        // DepositTypeSelectionMapperProvider needs Strings, GetUserConfigurationValue and
        // DepositOptionsFactory, and this module defines none of them, so another module loaded
        // into the same container must supply them.
        val depositTypeSelectionMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositTypeSelectionMapper::class, null, DepositTypeSelectionMapperProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositTypeSelectionMapperFactory)
        }
        // CryptoTutorialMapper, like MerchantSelectionMapper below, depends only on Strings, which
        // also has to come from another module.
        val cryptoTutorialMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, CryptoTutorialMapper::class, null, CryptoTutorialMapperProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(cryptoTutorialMapperFactory)
        }
        // As a singleton, DepositDependencies is constructed once, from whatever Session,
        // AppVersion2 and Analytics resolve to at that moment.
        val depositDependenciesFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositDependencies::class, null, DepositDependenciesProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositDependenciesFactory)
        }
        // MerchantSelectionMapper is the mapper class; it is unrelated to the
        // MerchantSelectionStore route factory above, which is OtherMappedStore.
        val merchantSelectionMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, MerchantSelectionMapper::class, null, MerchantSelectionMapperProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(merchantSelectionMapperFactory)
        }
        // DorbeFenReducerProvider looks up DorbeFenMerchantEffects, DepositFlowReducer,
        // MerchantContactReducer, DepositP2PReducerEffects, DepositStringSource and P2pConfig, all
        // registered further down. Removing any of them breaks that provider.
        val dorbeFenReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DorbeFenReducer::class, null, DorbeFenReducerProvider, singletonKind, emptyList()), this,
        )
        // Eager creation, when queued, runs only after module loading has finished, so the later
        // definitions DorbeFenReducerProvider needs are in place even when this singleton is built
        // at start.
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(dorbeFenReducerFactory)
        }
        // MappedStore is registered with factoryKind through ModuleRegistrar.registerFactory and gets no a/b guard,
        // unlike the singletons around it.
        ModuleRegistrar.registerFactory(
            BeanDefinition(rootQualifier, MappedStore::class, null, MappedStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory",
        )
        // EmptyStateImpl is DepositDorbeFenWebViewMapper under an alias, and Koin keys it by that
        // class.
        val emptyStateImplFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, EmptyStateImpl::class, null, EmptyStateImplProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(emptyStateImplFactory)
        }
        // DepositResponseReducer is an unqualified singleton; unlike DepositReducer, it is not
        // also exposed behind Reducer<*>.
        val depositResponseReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositResponseReducer::class, null, DepositResponseReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositResponseReducerFactory)
        }
        // DorbeFenMerchantEffects, DepositFlowReducer, MerchantContactReducer and
        // DepositP2PReducerEffects are fetched by DorbeFenReducerProvider as
        // Reducer<DepositState>, so these singleton instances end up shared inside
        // DorbeFenReducer's reducer list.
        val dorbeFenMerchantEffectsFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DorbeFenMerchantEffects::class, null, DorbeFenMerchantEffectsProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(dorbeFenMerchantEffectsFactory)
        }
        // DepositStringSource is passed straight into DorbeFenReducer, so both share this one
        // instance.
        val depositStringSourceFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositStringSource::class, null, DepositStringSourceProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositStringSourceFactory)
        }
        // DepositFlowReducer is registered after DorbeFenReducer but before it is ever resolved,
        // because DorbeFenReducerProvider looks it up only when it runs.
        val depositFlowReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositFlowReducer::class, null, DepositFlowReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositFlowReducerFactory)
        }
        val depositAmountFormatterFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositAmountFormatter::class, null, DepositAmountFormatterProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositAmountFormatterFactory)
        }
        // StateStore is a factory with no qualifier, so every get<StateStore>() returns a fresh
        // instance, unlike the singletons around it.
        ModuleRegistrar.registerFactory(
            BeanDefinition(rootQualifier, StateStore::class, null, StateStoreProvider, factoryKind, emptyList()),
            this, this, "module", "factory",
        )
        // MerchantContactReducer is one of the four child reducers DorbeFenReducer receives, in
        // third position.
        val merchantContactReducerFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, MerchantContactReducer::class, null, MerchantContactReducerProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(merchantContactReducerFactory)
        }
        // DepositStepsMapper is an unqualified singleton; any consumer resolving it shares one
        // instance.
        val depositStepsMapperFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositStepsMapper::class, null, DepositStepsMapperProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositStepsMapperFactory)
        }
        // DepositP2PReducerEffects is the last of the four child reducers in DorbeFenReducer's
        // list.
        val depositP2PReducerEffectsFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DepositP2PReducerEffects::class, null, DepositP2PReducerEffectsProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(depositP2PReducerEffectsFactory)
        }
        // The secondary-type list is empty, so this definition answers only lookups by
        // DefaultUpdaterImpl::class, not by any interface the class implements.
        val defaultUpdaterImplFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, DefaultUpdaterImpl::class, null, DefaultUpdaterImplProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(defaultUpdaterImplFactory)
        }
        // P2pConfig is the last definition. New singletons can be appended with the same three
        // steps used throughout this block.
        val p2pConfigFactory = CameraStates.createComponentHolder(
            BeanDefinition(rootQualifier, P2pConfig::class, null, P2pConfigProvider, singletonKind, emptyList()), this,
        )
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(p2pConfigFactory)
        }
    }
}
