package qrscanner

import org.koin.dsl.module
import app.payreceive.QrCodePayReceiveViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import registration.ModuleRegistrar
import qrscan.ReceiveReducer
import org.koin.core.qualifier.named
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import app.di.callforms.SingleRegistration
import app.di.callforms.createdAtStart
import address.AddressScreenViewModel
import app.receive.AddressQrCodeQuery
import app.receive.AddressQrCodeQueryImpl
import app.auth4.UrlValidator
import app.bloc.Reducer
import app.bloc.SelectingReducer
import app.di19.bloc
import activities.ActivityFieldSelector
import activities.ActivityFieldUpdater
import arrow.optics.PLens

val qrScannerModule = module {
    // The view model is bound under this name, so callers must resolve it with the same qualifier.
    val qrScannerQualifier = QualifierFactory.named("qr-code-scanner")
    // A factory builds a new view model on every resolve. The reducer below is one shared
    // instance.
    ModuleRegistrar.registerFactory(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            QrCodePayReceiveViewModel::class,
            qrScannerQualifier,
            qrscanner_QrScannerViewModelDefinition,
            Kind.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )
    // The reducer has no qualifier, so a plain lookup by ReceiveReducer finds it.
    val receiveReducerFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            ReceiveReducer::class,
            null,
            qrscanner_QrScannerUseCaseDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    // Modules created at start also prepare their singletons up front
    if (createdAtStart) {
        prepareForCreationAtStart(receiveReducerFactory)
    }
    // The user's own QR code, which the reducer loads with the wallet address.
    single<AddressQrCodeQuery> { AddressQrCodeQueryImpl(get<AddressScreenViewModel>()) }
    // The World ID payload check the scan lookups run; no other module binds it.
    single<UrlValidator> { UrlValidator.UrlValidatorImpl() }
    // The store's bloc hands reducers the whole app state; the reducer sees the scanner's part.
    bloc {
        @Suppress("UNCHECKED_CAST")
        SelectingReducer(
            get<ReceiveReducer>() as Reducer<Any?>,
            PLens(ActivityFieldSelector.appStateSelector, ActivityFieldUpdater.appStateUpdater),
        )
    }
}
