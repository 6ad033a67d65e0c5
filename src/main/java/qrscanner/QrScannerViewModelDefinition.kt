package qrscanner

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.payreceive.QrCodePayReceiveViewModel
import app.store.Store
import naming.QualifierFactory
import parameters.InstanceContext
import scopes.Scope2

/**
 * Each lookup of the selector resolves a plain Function1, so the qualifier string is the only
 * thing that picks the right selector.
 */
val qrscanner_QrScannerViewModelDefinition: Scope2.(InstanceContext) -> Any = {
    QrCodePayReceiveViewModel(
        store = get(null, Store::class, null),
        logger = get(null, Logger2::class, null),
        coroutineScope = getGlobalScope(),
        stateSelector = get(null, Function1::class, QualifierFactory.named("qr-code-scanner-state-selector")),
    )
}
