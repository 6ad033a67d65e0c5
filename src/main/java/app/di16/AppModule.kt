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
import locale.LocaleProvider
import app.notify.NotificationChannelHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.clipboard.ClipboardWriter
import app.clipboard.TextCopier
import user.UserCache
import user.UserSettings

/**
 * Koin resolves each get() by type when the instance is first requested, so declaration order here
 * does not matter; single entries live for the whole Koin context.
 */
val appModule = module {
    single { ApiClient(get()) }
    single { FiatCurrencyConverter(get()) }
    single { DateTimeProvider() }
    single { ClipboardAccess(androidContext()) }
    single { TextCopier(androidContext(), get(), get()) }
    single { ClipboardWriter(androidContext()) }
    single { Haptics(androidContext()) }
    single { Base64Converter() }
    single { MainActivityLifecycleObserver(get()) }
    single { Strings(androidContext()) }
    single { ObjectDiffer() }
    single { UserCache(get()) }
    single { UserSettings(get()) }
    // Declared as factory, so every injection builds a new LocaleProvider instead of sharing one.
    factory { LocaleProvider(get()) }
    // Bound under the OneShotGate type, so anything injecting OneShotGate receives NoOp.
    single<OneShotGate> { OneShotGate.NoOp }
    single { Utils(get()) }
    single { CurrencyFormatter(androidContext(), get()) }
    single { NotificationChannelHelper(androidContext(), get()) }
    single { DeviceSpecsSource(get()) }
    single { AppArchitecture(androidContext(), get()) }
    single { SupportedArchitectures() }
    single { EventChannelFactory() }
    single { Session(get()) }
}
