/*
 * Declares the app's Koin dependency graph, mapping each service type to a definition that builds
 * it. Singles are built lazily on first request and then shared by every caller. The two locale
 * providers are factories, so each request yields a new instance. This module must be loaded into
 * Koin before any of these types can be injected.
 */
package app.di16

import analytics.settings.ApiClient
import analytics.settings.Session
import clipboard.ClipboardAccess
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import currency.CurrencyFormatter
import currency.FiatCurrencyConverter
import app.time.DateTimeProvider
import app.device.AppArchitecture
import app.device.DeviceSpecsSource
import app.device.SupportedArchitectures
import app.diff.ObjectDiffer
import app.encoding.Base64Converter
import app.filter.EventChannelFactory
import gating.OneShotGate
import haptics.Haptics
import localization.LocaleProvider
import app.notify.NotificationChannelHelper
import com.lanbetor.domain.messaging.NotificationDataParser
import org.koin.dsl.module
import app.clipboard.ClipboardWriter
import app.clipboard.TextCopier
import app.user.model2.UserCache
import app.user.model2.UserSettings

val appModule = module {
    // The definition gets the scope and the injection parameters, and its result is cast to
    // ApiClient. If the type does not match, a ClassCastException is thrown the first time
    // ApiClient is resolved, not at startup.
    single<ApiClient> { ProvidersDefinition(this, it) as ApiClient }
    single<FiatCurrencyConverter>(definition = EventDefinition)
    single<DateTimeProvider>(definition = TimeZoneDefinition)
    single<ClipboardAccess>(definition = ClipboardDefinition)
    single<TextCopier>(definition = CompositeDefinition)
    single<ClipboardWriter>(definition = SimpleDefinition)
    single<Haptics>(definition = VibratorDefinition)
    single<Base64Converter>(definition = SimpleServiceDefinition)
    single<MainActivityLifecycleObserver>(definition = LifecycleObserverDefinition)
    single<Strings>(definition = LokaliseTranslationsDefinition)
    single<ObjectDiffer>(definition = DefaultStateDefinition)
    single<UserCache>(definition = SessionProviderDefinition)
    single<UserSettings>(definition = SessionRepositoryDefinition)
    // ContextFactoryDefinition backs both this binding and the next, so the two types resolve to
    // separate instances built by the same definition.
    factory<LocaleProvider>(definition = ContextFactoryDefinition)
    // Most callers ask for the class itself (app.locale2.LocaleProvider::class), not the interface.
    factory<app.locale2.LocaleProvider>(definition = ContextFactoryDefinition)
    // Bound under the OneShotGate type, so anything injecting OneShotGate receives the default gate.
    single<OneShotGate>(definition = NoOpDefinition)
    single<Utils>(definition = HelperDefinition)
    single<CurrencyFormatter>(definition = StorageDefinition)
    // No type argument is given, so this binding is registered under whatever type
    // NotificationHelperDefinition returns.
    single(definition = NotificationHelperDefinition)
    // The push payload parser of LanbetorMessagingService, beside its notification channels.
    single { NotificationDataParser(get()) }
    single<DeviceSpecsSource>(definition = ConfigDefinition)
    single<AppArchitecture>(definition = AppInfoDefinition)
    single<SupportedArchitectures>(definition = ConfigSourceDefinition)
    single<EventChannelFactory>(definition = EmptyHolderDefinition)
    // Built and cast in the same way as ApiClient above, so a type mismatch fails on the first
    // Session lookup.
    single<Session> { ServiceResultDefinition(this, it) as Session }
}
