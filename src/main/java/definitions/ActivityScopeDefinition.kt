package definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import registration.ModuleRegistrar

/**
 * A `factory {}` registration merged with the `named(...)` that follows it in the module: the
 * definition is registered as a factory under its own qualifier, and the qualifier for [nextName]
 * comes back for the definition after it.
 */
object ActivityScopeDefinition {

    fun <T> registerFactoryThenNamed(
        definition: BeanDefinition<T>,
        module: Module,
        owner: Module,
        moduleName: String,
        factoryName: String,
        nextName: String,
    ): Qualifier {
        ModuleRegistrar.registerFactory(definition, module, owner, moduleName, factoryName)
        return named(nextName)
    }
}
