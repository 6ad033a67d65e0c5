package app.di2

import android.content.SharedPreferences
import app.logging2.LogFlusher
import app.logging.Logger
import app.model.NamedItem
import country.CountryRepository
import filelogging.LogSink
import filelogging.LoggingService
import org.koin.core.module.Module
import org.koin.dsl.module
import permission.PermissionStore
import phone.PhoneNumberUtils
import sensors.Accelerometer
import sensors.ShakeListener

/**
 * Provides data layer dependencies.
 */
public val dataModule: Module =
  module {
    // Every binding here is a single: one shared instance per Koin application, created the first
    // time it is requested and reused after that.
    single<Logger>(definition = LoggerFactory)
    single<PermissionStore>(definition = PermissionStoreFactory)

    single<SharedPreferences>(definition = SharedPreferencesFactory)

    single<NamedItem>(definition = NamedItemFactory)
    single<PhoneNumberUtils>(definition = PhoneNumberUtilsFactory)

    single<Accelerometer>(definition = AccelerometerFactory)
    single<ShakeListener>(definition = ShakeListenerFactory)

    single<LoggingService>(definition = LoggingServiceFactory)
    single<LogSink>(definition = LogSinkFactory)

    single<LogFlusher>(definition = LogFlusherFactory)

    single<CountryRepository>(definition = CountryRepositoryFactory)
  }
