package app.di.core

import androidx.appcompat.widget.p_2
import app.transaction.TransactionDecimals
import app.camera.CameraStates
import clock.Clock
import definition.BeanDefinition
import definition.Kind
import modules.Module
import registry.RootQualifier

/**
 * Collection of core application dependencies.
 */
val coreModule: Module = p_2.h { module: Module ->
    val clientFactory = CameraStates.registerSingle(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            Clock::class,
            null,
            ClientServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // Modules created at start also keep the singleton for eager creation
    if (module.createdAtStart) {
        module.addEagerInstance(clientFactory)
    }

    // Being a singleton, TransactionDecimals reads ApiClient.decimals() only on its first
    // creation.
    val decimalsFactory = CameraStates.registerSingle(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            TransactionDecimals::class,
            null,
            TransactionDecimalsFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // This applies the same eager-creation rule as above to the decimals singleton.
    if (module.createdAtStart) {
        module.addEagerInstance(decimalsFactory)
    }
}
