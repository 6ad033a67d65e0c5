package app.di19

import android.location.LocationManager
import app.functional.Either
import app.onboarding.OnboardingBloc
import app.bloc.Reducer
import app.orb.verification.OrbVerificationState
import app.verification6.CompositeReducer
import app.verification6.ScanQrReducer
import app.verification6.SyncService
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.verification6.OrbReducer
import app.verification6.VerificationReducer2
import di7.OperatorsMapServiceFactory
import di7.TripleServiceFactory
import di7.OrbsBaseUrlProvider
import di7.SyncServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import remoteconfig.RemoteConfig

val OrbModule =
    module {
        // The Reducer of the orb verification slice of the app state: the steps' (OrbReducer: Next
        // and back), the operators map's (VerificationReducer2), the QR step's (ScanQrReducer) and
        // the claim step's; the data consent's (SyncService: its contract loaded as the screen opens, the
        // consents stored on data custody's continue, which then goes on to the QR step).
        single<Reducer<*>>(named<OrbVerificationState>()) {
            val steps = TripleServiceFactory(this, it) as OrbReducer
            val operatorsMap = OperatorsMapServiceFactory(this, it) as VerificationReducer2
            // dropsSource must be defined in another loaded module, or resolution fails.
            val claim = OnboardingBloc(
                dropsSource = get(),
            )
            // The QR step polls for the timeout flag's time (as ServiceGraphFactory reads it).
            val timeout = get<GetUserConfigurationValue>()[FeatureFlag.OrbVerificationTimeoutFlag]
            val scanQr = ScanQrReducer(get(), get(), get(), get(), get(), timeout)
            val consent = SyncServiceFactory(this, it) as SyncService
            CompositeReducer(listOf(steps, operatorsMap, scanQr, claim, consent))
        }
        // The operators map's address, and whether the device's location is on.
        single(named("operators-map-url")) { OrbsBaseUrlProvider(this, it) as String }
        single<RemoteConfig<Boolean>> {
            val locationManager = androidContext().getSystemService(LocationManager::class.java)
            RemoteConfig { Either.Right(locationManager?.isLocationEnabled == true) }
        }
    }
