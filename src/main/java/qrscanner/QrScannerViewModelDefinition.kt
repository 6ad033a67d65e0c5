/*
 * Builds a QrCodePayReceiveViewModel over the whole app Store, running on the global coroutine
 * scope.
 */
package qrscanner

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.payreceive.QrCodePayReceiveViewModel
import app.store.Store
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory
import app.di.callforms.get

/**
 * The lambda returns Any and the state type is Any?. The selector is fetched as a raw Function1
 * under the qr-code-scanner-state-selector name, so its input and output types are not checked
 * here.
 */
val qrscanner_QrScannerViewModelDefinition: Scope.(ParametersHolder) -> Any = {
    QrCodePayReceiveViewModel<Any?>(
        store = get(null, Store::class, null),
        logger = get(null, Logger2::class, null),
        coroutineScope = getGlobalScope(),
        stateSelector = get(null, Function1::class, QualifierFactory.named("qr-code-scanner-state-selector")),
    )
}
