/*
 * Declares the core Koin module with two root-scoped singleton definitions. One yields the type
 * imported here as Clock, built by ClientServiceFactory; the other yields TransactionDecimals,
 * built by TransactionDecimalsFactory. Each BeanDefinition is passed with this module to
 * CameraStates.createComponentHolder, and the resulting holder is what gets registered eagerly.
 */
package app.di.core

import org.koin.dsl.module
import app.transaction.TransactionDecimals
import app.camera.CameraStates
import app.transactions.TransactionRepository as Clock
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.di.callforms.RootQualifier
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance

/**
 * Collection of core application dependencies.
 */
val coreModule: Module = module { val module: Module = this
    val clientFactory = CameraStates.createComponentHolder(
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

    // Clock's factory resolves TransactionDecimals from the scope, so this definition must be
    // loaded whenever Clock is first created.
    val decimalsFactory = CameraStates.createComponentHolder(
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
    if (module.createdAtStart) {
        module.addEagerInstance(decimalsFactory)
    }
}
