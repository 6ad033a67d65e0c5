/*
 * Declares the data-layer Koin module. Every entry is a single, so Koin builds it on first request
 * and returns that same instance afterwards. Most entries hand construction to a named definition
 * object, while the two lambda entries build or return their value inline.
 */
package app.di2

import android.content.SharedPreferences
import app.events.MediaDrmIdProvider
import app.uuid.InstallationId
import identity.IdProvider
import app.logging2.LogFlusher
import app.logging.LogFilter
import org.koin.dsl.bind
import app.logging2.Logger
import app.model.NamedItem
import country.CountryRepository
import filelogging.LogSink
import filelogging.LoggingService
import org.koin.core.module.Module
import org.koin.dsl.module
import permission.PermissionStore
import phone.PhoneNumberUtils
import app.motion.Accelerometer
import app.motion.ShakeListener

/**
 * Provides data layer dependencies.
 */
public val dataModule: Module =
  module {
    single<Logger>(definition = StubDefinition)
    single<PermissionStore>(definition = SharedPreferencesDefinition)

    single<SharedPreferences>(definition = EncryptedPreferencesDefinition)

    single<NamedItem>(definition = TelephonyManagerDefinition)
    single<PhoneNumberUtils>(definition = ExternalUtilsDefinition)

    single<Accelerometer>(definition = SensorManagerDefinition)
    single<ShakeListener>(definition = LifecycleObserverDefinition)

    single<LoggingService>(definition = SessionServiceDefinition)
    single<LogSink>(definition = ApplicationServicesDefinition)

    // bind also registers this LogFilter instance under LogFlusher, so both types resolve to one
    // shared object.
    single<LogFilter>(definition = DeviceStatusDefinition) bind LogFlusher::class
    single { MediaDrmIdProvider() }
    // InstallationId is an object and is returned as is, so no new instance is created.
    single<IdProvider> { InstallationId }

    single<CountryRepository>(definition = CountryRepositoryFactory)
  }
