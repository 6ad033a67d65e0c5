package service

import org.koin.dsl.module
import app.deposit.options.DepositOptionsFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.di.callforms.RootQualifier
import app.di.callforms.SingleRegistration
import app.di.callforms.createdAtStart

/**
 * Declares a Koin module with one root-scope singleton, DepositOptionsFactory, which
 * service_CacheServiceDefinition builds and prepareForCreationAtStart queues for eager creation
 * when createdAtStart is set.
 */
val serviceModule = module {
    // No qualifier is given, so consumers get this by type alone.
    val depositOptionsFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            DepositOptionsFactory::class,
            null,
            service_CacheServiceDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    // Modules created at start also prepare their singletons up front
    if (createdAtStart) {
        prepareForCreationAtStart(depositOptionsFactory)
    }
}
