/*
 * Koin definition functions for the deposit screens' stores, the smaller deposit reducers, and the
 * string-backed mappers and configs those use. Four private Scope helpers hold the lookups the
 * stores repeat, so each store object passes its own mapper or formatter followed by the same
 * three shared values. Some providers are plain vals bound to factory objects declared elsewhere,
 * not objects of their own. Every lookup is resolved when invoke runs, so a definition missing
 * from the scope makes that call fail.
 */
package app.di23

import analytics.settings.ApiClientProvider
import app.config.AppVersion2
import app.deposit.ActionReducer
import app.deposit.ActionResultReducer
import app.deposit.DepositResponseReducer
import app.deposit.mapper.DefaultUpdaterImpl
import app.deposit.mapper.DepositAmountFormatter
import app.deposit.mapper.DepositDorbeFenWebViewMapper
import app.deposit.mapper.DepositStepsMapper
import app.deposit.mapper.DepositStringSource
import app.deposit.mapper.P2pConfig
import app.deposit2.DepositFeeStore
import app.deposit2.DepositSummaryStore
import app.deposit2.DepositTitleStore
import app.config.GetUserConfigurationValue
import app.locale2.LocaleProvider
import app.logging2.Logger2
import app.payment.event.DepositState
import app.state2.AppState
import app.store.Store
import clipboard.ClipboardAccess
import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import deposit.presentation.MappedStore
import deposit.presentation.StateStore
import deposit2.AmountScreenMapper
import deposit2.CloseActionParser
import deposit2.DepositMethodPickerMapper
import deposit2.DepositSummaryFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/*
 * The definitions DepositModules registers under these names. The per-screen stores all take the
 * AppState store, the logger and the "deposit-state-selector" slice; the screens ask for them by
 * route ("deposit", "deposit/amount-selector", ... "deposit/p2p-virtual-legal").
 */

private fun Scope.depositStateSelector(): (AppState) -> DepositState =
    get<(AppState) -> DepositState>(Function1::class, named("deposit-state-selector"), null)

/**
 * Looked up by the raw Store class with no qualifier, so the AppState type argument is not part of
 * the key; the result is cast to Store<AppState> unchecked.
 */
private fun Scope.appStore(): Store<AppState> = get<Store<AppState>>(Store::class, null, null)

/**
 * Shared by the store objects and by DepositResponseReducer.
 */
private fun Scope.logger(): Logger2 = get<Logger2>(Logger2::class, null, null)

/**
 * The one Strings lookup that every string-backed mapper below is built from.
 */
private fun Scope.strings(): Strings = get<Strings>(Strings::class, null, null)

/** "deposit": the whole deposit state (BaseViewStore). */
internal val DepositStoreProvider = SelectorViewModelFactory2

/** "deposit/amount-selector": the amount screen (DepositSummaryStore). */
internal object DepositSummaryStoreProvider : Function2<Scope, ParametersHolder, DepositSummaryStore> {
    /**
     * The four arguments go in a fixed order: the screen's mapper first, then the app store, the
     * logger and the state selector. The other store objects below follow the same order, each
     * with its own mapper or formatter.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositSummaryStore = DepositSummaryStore(
        p1.get<AmountScreenMapper>(AmountScreenMapper::class, null, null),
        p1.appStore(), p1.logger(), p1.depositStateSelector(),
    )
}

/** "deposit/method-selection": the payment method list (DepositFeeStore). */
internal object DepositMethodSelectionStoreProvider : Function2<Scope, ParametersHolder, DepositFeeStore> {
    /**
     * Same shape; only the first argument differs, here the method picker mapper.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositFeeStore = DepositFeeStore(
        p1.get<DepositMethodPickerMapper>(DepositMethodPickerMapper::class, null, null),
        p1.appStore(), p1.logger(), p1.depositStateSelector(),
    )
}

/** "deposit/checkout": the checkout web page (DepositTitleStore). */
internal object DepositCheckoutStoreProvider : Function2<Scope, ParametersHolder, DepositTitleStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositTitleStore = DepositTitleStore(
        p1.get<DepositSummaryFormatter>(DepositSummaryFormatter::class, null, null),
        p1.appStore(), p1.logger(), p1.depositStateSelector(),
    )
}

/** "deposit/success", "deposit/merchant-selection", "deposit/crypto-tutorial", "deposit/type-selection". */
internal val DepositSuccessStoreProvider = DepositStateViewModelFactory
/**
 * These three are not new factories. Each name is bound to an existing factory object, so
 * registering the provider registers exactly what that factory builds.
 */
internal val MerchantSelectionStoreProvider = DepositSelectorViewModelFactory
internal val DepositCryptoTutorialStoreProvider = DepositListViewModelFactory
internal val DepositTypeSelectionStoreProvider = DepositDetailViewModelFactory

/** The P2P instructions (MappedStore) and the raw deposit state with its formatters (StateStore). */
internal object MappedStoreProvider : Function2<Scope, ParametersHolder, MappedStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MappedStore = MappedStore(
        p1.get<DepositStepsMapper>(DepositStepsMapper::class, null, null),
        p1.appStore(), p1.logger(), p1.depositStateSelector(),
    )
}

internal object StateStoreProvider : Function2<Scope, ParametersHolder, StateStore> {
    /**
     * The raw state store takes DepositAmountFormatter, which DepositAmountFormatterProvider below
     * builds from strings and the fiat currency converter.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StateStore = StateStore(
        p1.get<DepositAmountFormatter>(DepositAmountFormatter::class, null, null),
        p1.appStore(), p1.logger(), p1.depositStateSelector(),
    )
}

/** The deposit reducers that need nothing but configuration, the logger and the parser. */
internal object ActionReducerProvider : Function2<Scope, ParametersHolder, ActionReducer> {
    /**
     * These three reducers take zero, one and two dependencies. ActionReducer takes none,
     * ActionResultReducer the configuration reader, and DepositResponseReducer the logger and the
     * close-action parser.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ActionReducer = ActionReducer()
}

internal object ActionResultReducerProvider : Function2<Scope, ParametersHolder, ActionResultReducer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ActionResultReducer =
        ActionResultReducer(p1.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null))
}

internal object DepositResponseReducerProvider : Function2<Scope, ParametersHolder, DepositResponseReducer> {
    /**
     * The logger comes through the shared helper, the parser through a direct lookup.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositResponseReducer =
        DepositResponseReducer(p1.logger(), p1.get<CloseActionParser>(CloseActionParser::class, null, null))
}

/** The string-backed deposit mappers. */
internal object EmptyStateImplProvider : Function2<Scope, ParametersHolder, DepositDorbeFenWebViewMapper> {
    /**
     * No return type is written here: it is inferred from the constructor call and must match
     * Function2's third type argument. The same holds for the providers that follow.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = DepositDorbeFenWebViewMapper(p1.strings())
}

internal object DepositStringSourceProvider : Function2<Scope, ParametersHolder, DepositStringSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DepositStringSource(p1.strings())
}

internal object DefaultUpdaterImplProvider : Function2<Scope, ParametersHolder, DefaultUpdaterImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DefaultUpdaterImpl(p1.strings())
}

internal object DepositAmountFormatterProvider : Function2<Scope, ParametersHolder, DepositAmountFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        DepositAmountFormatter(p1.strings(), p1.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null))
}

internal object DepositStepsMapperProvider : Function2<Scope, ParametersHolder, DepositStepsMapper> {
    /**
     * DepositStepsMapper, which MappedStore above takes, gets strings and clipboard access.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        DepositStepsMapper(p1.strings(), p1.get<ClipboardAccess>(ClipboardAccess::class, null, null))
}

/** The P2P web view settings: as DorbeFenConfig, with the base URL read once from the API client provider. */
internal object P2pConfigProvider : Function2<Scope, ParametersHolder, P2pConfig> {
    /**
     * The arguments follow the constructor's order: currency converter, locale provider, app
     * version, base URL. The first three are passed as objects, while baseUrl is evaluated at the
     * moment this definition runs.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = P2pConfig(
        p1.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null),
        p1.get<LocaleProvider>(LocaleProvider::class, null, null),
        p1.get<AppVersion2>(AppVersion2::class, null, null),
        p1.get<ApiClientProvider>(ApiClientProvider::class, null, null).baseUrl,
    )
}

/** "deposit/p2p-virtual-legal": the P2P legal page, as the legal module's "p2p-virtual-legal". */
internal val DorbeFenLegalStoreProvider = app.legal.di.ViewModelDefinition
