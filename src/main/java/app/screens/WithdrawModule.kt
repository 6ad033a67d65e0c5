/*
 * Declares the Koin module for the withdraw flow. Offramp and web view step screens get
 * LocalStateViewModel factories registered through ModuleRegistrar in the root scope, each keyed
 * by its step's qualifier. The other steps, mappers and helpers use the factory and single DSL
 * calls and are resolved by qualifier or by type. Factories create a new instance on each lookup,
 * singles are created once and reused, and one single under the WithdrawState qualifier combines
 * the flow's reducers into one bloc.
 */
package app.screens

import app.offramp.WithdrawState
import registration.ModuleRegistrar
import app.store.LocalStateViewModel
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di35.offrampConfirmStateMapperDefinition
import app.di35.offrampResourceHolderDefinition
import app.di35.ReceiveFlowViewModel
import app.di35.SendFlowViewModel
import app.di35.SwapFlowViewModel
import app.di.definitions.TorleDorMapperFactory
import app.offramp.OfframpDestination
import app.withdraw.FindAddressViewModel
import app.withdraw.FindAddressViewStateMapper
import app.di.callforms.register
import app.bloc.Reducer
import app.bloc.combineBlocs
import app.di.dispatchers.getIoDispatcher
import app.di35.BackupStoreSingleton
import app.di35.StubCacheSingleton
import app.di35.ServiceBundleSingleton
import app.di35.PaymentGatewaySingleton
import app.di35.ContactsServiceSingleton
import app.di35.EmptyRegistrySingleton
import app.di35.SyncCoordinatorSingleton
import app.di35.walletAddressReducerDefinition
import app.di35.TransferServiceSingleton
import app.di35.RecoveryFlowRepositorySingleton
import app.di35.checkoutReducerDefinition
import app.di35.withdrawReducerDefinition
import app.di35.Navigator as withdrawReducer2Definition
import app.withdraw.BalanceCache
import app.wallet2.WithdrawListUseCase
import app.withdrawal.PaymentFlowReducer
import app.di.definitions.DorbeFenConfigFactory
import app.di.definitions.DorbeFenReducerFactory
import common.StringHolder

// Registers one view model factory per withdraw step, each under that step's qualifier.
val WithdrawModule: Module = module {
    // Every explicit BeanDefinition below binds to the root scope, so these view models resolve
    // from the global scope rather than a nested one.
    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
    // Each definition names the bound type LocalStateViewModel, the step key as qualifier, the
    // lambda that builds it, Kind.Factory and no secondary types. A screen must ask for
    // LocalStateViewModel with the same step key to get this factory.
    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpCheckoutStep.key,
            WithdrawViewModelFactory2,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpPreviewStep.key,
            WithdrawViewModelInitializer,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    // This is the unqualified WithdrawViewModelFactory from this package. It is not the
    // app.di.definitions one bound to ProvidersStep further down.
    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpAmountPickerStep.key,
            WithdrawViewModelFactory,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep.key,
            OfframpViewModelLambda,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )
    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep.key,
            ProfileViewModelFactory,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    // The success step's view model comes from DelegateViewModelFactory, again as a fresh instance
    // per lookup.
    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpSuccessStep.key,
            DelegateViewModelFactory,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    // This step has no ready key like the offramp steps, so its qualifier is built from
    // qualifierName through named().
    ModuleRegistrar.register(
        BeanDefinition(
            rootScopeQualifier,
            LocalStateViewModel::class,
            named(WithdrawState.WithdrawStep.DorbeFenStep.DorbeFenWebViewStep.qualifierName),
            TabStateBindingFactory,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    // The flow's first step, the withdraw type picker (withdraw.WithdrawScreen), and its mapper.
    factory(WithdrawState.WithdrawStep.ProviderTypeStep.qualifier, definition = app.di.definitions.WithdrawTypePickerViewModelFactory)
    // Unqualified factories like this one are found by their return type alone, so a second
    // unqualified definition of the same type would compete with it.
    factory(definition = app.di.definitions.WithdrawTypePickerMapperFactory)
    // The flow's current step, which withdraw.WithdrawScreen shows, and the steps' view models:
    // providers, address, amount, confirmation and success, with their mappers.
    factory(WithdrawState.WithdrawStep.Start.qualifier) {
        // The store receives two injected values and two lambdas that both read
        // withdrawState.currentStep from AppState, so the view follows whichever step the state
        // currently holds.
        app.store.BaseViewStore<WithdrawState.WithdrawStep, app.state2.AppState>(get(), get(), { it.withdrawState.currentStep }, { it.withdrawState.currentStep })
    }
    // The fully qualified name matters here: this WithdrawViewModelFactory is not the one used for
    // the amount picker step above.
    factory(WithdrawState.WithdrawStep.ProvidersStep.qualifier, definition = app.di.definitions.WithdrawViewModelFactory)
    factory(definition = app.di.definitions.WithdrawStateMapperFactory)
    factory(definition = app.di.definitions.WithdrawProviderMapperFactory)
    factory(WithdrawState.WithdrawStep.AddressEntryStep.qualifier, definition = app.di.definitions.AddressEntryViewModelFactory)
    factory(definition = app.di35.commonUtilWrapperDefinition)
    factory(WithdrawState.WithdrawStep.AmountPickerStep.qualifier, definition = app.di35.amountPickerViewModelDefinition)
    factory(definition = app.di35.ContextHolderSingleton)
    factory(WithdrawState.WithdrawStep.ConfirmStep.qualifier, definition = app.di35.confirmViewStateStoreDefinition)
    factory(definition = app.di.definitions.ConfirmViewStateMapperFactory)
    // This view model is looked up by the Success selector type through named<T>() rather than by
    // a step qualifier.
    factory(named<WithdrawState.Selector.Wallet.Withdraw.Success>(), definition = app.di35.withdrawSelectorViewModelDefinition)
    factory(definition = app.di.definitions.SuccessViewStateMapperFactory)
    // The mobile money (M-Pesa) steps: phone number, merchant, confirmation (SendFlowViewModel
    // below) and outcome, with their mappers.
    factory(WithdrawState.Navigation.DorbeFen.PhoneNumber.qualifier, definition = app.di35.AddressBookViewModel)
    factory(definition = app.di35.ProofStoreSingleton)
    // The merchant selection step is keyed by its DorbeFen step qualifier, while its mapper is
    // bound by type on the next line.
    factory(WithdrawState.WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep.qualifier, definition = app.di35.merchantSelectionViewModelDefinition)
    factory(definition = app.di.definitions.MerchantSelectionMapperFactory)
    factory(definition = app.di35.WithdrawQuoteViewModel)
    factory(definition = app.di35.ResultStoreSingleton)
    // The string holder and mappers the step factories above resolve by type.
    factory(definition = offrampResourceHolderDefinition)
    // The preview mapper is built inline from one value resolved by type, so whatever it needs
    // must be bound without a qualifier.
    factory { OfframpPreviewViewStateMapper(get()) }
    factory(definition = offrampConfirmStateMapperDefinition)
    // The withdraw instructions web page (WithdrawRoute) reads the withdraw slice of the store.
    factory(OfframpDestination.Withdraw.Instructions.Web.Screen.qualifier) {
        // The view model takes four values: the mapper built over one injected value, two values
        // resolved by type, and one resolved under the exact name "withdraw-selector".
        FindAddressViewModel(FindAddressViewStateMapper(get()), get(), get(named("withdraw-selector")), get())
    }
    // The withdraw modals of the dialog map (TimedOutModal, TorleDorModal) and their mappers.
    factory(definition = SendFlowViewModel)
    // ReceiveFlowViewModel is a single while its send and swap neighbours are factories, so every
    // lookup shares one instance of it.
    single(definition = ReceiveFlowViewModel)
    factory(definition = SwapFlowViewModel)
    single(definition = TorleDorMapperFactory)
    // The withdraw bloc, bound under its slice's type: the store runs it on AppState.withdrawState.
    single<Reducer<*>>(named<WithdrawState>()) {
        // The bloc is bound as Reducer<*> under WithdrawState's type qualifier. It combines
        // PaymentFlowReducer, built from six injected values with one wrapped in StringHolder,
        // fourteen definitions called with this scope and the lookup parameters it, and three
        // reducers constructed with no arguments. Being a single, the parameters from the first
        // lookup are the only ones these definitions ever see.
        combineBlocs(
            PaymentFlowReducer(get(), get(), get(), StringHolder(get()), get(), get()),
            BackupStoreSingleton(this, it),
            StubCacheSingleton(this, it),
            checkoutReducerDefinition(this, it),
            withdrawReducerDefinition(this, it),
            withdrawReducer2Definition(this, it),
            ServiceBundleSingleton(this, it),
            PaymentGatewaySingleton(this, it),
            walletAddressReducerDefinition(this, it),
            ContactsServiceSingleton(this, it),
            EmptyRegistrySingleton(this, it),
            SyncCoordinatorSingleton(this, it),
            TransferServiceSingleton(this, it),
            RecoveryFlowRepositorySingleton(this, it),
            DorbeFenReducerFactory(this, it),
            app.offramp.WithdrawFlowExit(),
            app.withdrawal.OfframpFlowStart(),
            app.withdrawal.MpesaConfirmLoad(),
        )
    }
    // The P2P web view settings DorbeFenReducer builds the withdraw page's address from.
    single(definition = DorbeFenConfigFactory)
    // The withdraw web page's address builder and the balance it last read, for WithdrawReducer2.
    single { app.withdraw.TransactionRepository() }
    // Both this cache and the repository above are singles, so every withdraw component sees the
    // same balance and transactions.
    single { BalanceCache() }
    // Callers asking for the WithdrawListUseCase interface get Impl, built with one injected value
    // and the dispatcher from getIoDispatcher().
    single<WithdrawListUseCase> { WithdrawListUseCase.Impl(get(), getIoDispatcher()) }
}
