package registration

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * The body that Koin's `factory {}` shares across the module files: the definition gets a
 * [FactoryInstanceFactory] (a new instance on every lookup), indexed in [module] under its
 * primary type and qualifier, and comes back as the [KoinDefinition] of [owner] that
 * `factory {}` returns. [moduleName] and [factoryName] only name those two for the null checks
 * the shared body kept; nothing reads them.
 */
object ModuleRegistrar {

    @Suppress("UNUSED_PARAMETER")
    fun <T> registerFactory(
        definition: BeanDefinition<T>,
        module: Module,
        owner: Module,
        moduleName: String,
        factoryName: String,
    ): KoinDefinition<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return KoinDefinition(owner, factory)
    }
}
