package qrscanner

import org.koin.dsl.module
import app.payreceive.QrCodePayReceiveViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import registration.ModuleRegistrar
import qrscan.ReceiveReducer
import org.koin.core.registry.ScopeRegistry
import app.camera.CameraStates
import org.koin.core.qualifier.named

val qrScannerModule = module {
    // The view model is bound under this name, so callers must resolve it with the same qualifier.
    val qrScannerQualifier = named("qr-code-scanner")
    // A factory builds a new view model on every resolve. The reducer below is one shared
    // instance.
    ModuleRegistrar.registerFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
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
    val receiveReducerFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ReceiveReducer::class,
            null,
            qrscanner_QrScannerUseCaseDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    // Modules created at start also prepare their singletons up front
    if (_createdAtStart) {
        prepareForCreationAtStart(receiveReducerFactory)
    }
}
