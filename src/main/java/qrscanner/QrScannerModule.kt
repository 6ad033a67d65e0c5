package qrscanner

import app.receive.AddressQrCodeQuery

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
    // The receive screen's QR code of the user's own wallet address, which the reducer loads.
    single<AddressQrCodeQuery> { AddressQrCodeQuery.Impl(get()) }
}
