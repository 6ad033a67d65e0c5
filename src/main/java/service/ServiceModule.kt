package service

import androidx.appcompat.widget.p_2
import app.deposit.options.DepositOptionsFactory
import beans.BeanDefinition
import beans.Kind
import registry.RootQualifier
import singles.SingleRegistration

val serviceModule = p_2.h {
    // A singleton: one DepositOptionsFactory is built, either on first use or when the module is
    // created at start, and then reused.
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
