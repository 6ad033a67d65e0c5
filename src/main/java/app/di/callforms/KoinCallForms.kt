// Gives Koin's module DSL internals the call forms the module files use (DefinitionRegistry.register(def, module), RootQualifier.qualifier, QualifierFactory.named(s), createdAtStart/addEagerInstance, scope.get(params, KClass, qualifier), ServiceLocator.resolve(scope, name, params, name, Class, qualifier, params), StoreResolver.resolve(scope)).
package app.di.callforms

import app.camera.CameraStates
import app.store.Store
import definitions.ActivityScopeDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import registration.ModuleRegistrar
import kotlin.reflect.KClass

/** The qualifier of Koin's root scope, under the names the module files read it by. */
object RootQualifier {
    val qualifier: Qualifier get() = ScopeRegistry.rootScopeQualifier
    val root: Qualifier get() = ScopeRegistry.rootScopeQualifier
    val scopeQualifier: Qualifier get() = ScopeRegistry.rootScopeQualifier
    val instance: Qualifier get() = ScopeRegistry.rootScopeQualifier
    val rootKey: Qualifier get() = ScopeRegistry.rootScopeQualifier
    val value: Qualifier get() = ScopeRegistry.rootScopeQualifier
}

/** Koin's string qualifier, named(name), under the names the module files call it by. */
object QualifierFactory {
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
    fun qualifier(name: String): Qualifier = org.koin.core.qualifier.named(name)
    fun stringKey(name: String): Qualifier = org.koin.core.qualifier.named(name)
    fun create(name: String): Qualifier = org.koin.core.qualifier.named(name)
    fun createQualifier(name: String): Qualifier = org.koin.core.qualifier.named(name)
}

/** The body of Koin's single {}: a SingleInstanceFactory indexed in the module (CameraStates.createComponentHolder). */
object DefinitionRegistry {
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

object SingleFactoryBuilder {
    fun <T> build(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

object SingleDefinitions {
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

object SingleFactories {
    fun <T> create(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

object SingleRegistration {
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

object SingleInstance {
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        CameraStates.createComponentHolder(definition, module)
}

/** Module.createdAtStart: whether the module's singletons are created when Koin starts. */
val Module.createdAtStart: Boolean get() = _createdAtStart

/** Queues a singleton for creation at start (Module.prepareForCreationAtStart). */
fun Module.addEagerInstance(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun Module.prepareEagerCreation(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

/** factory {} registration (ModuleRegistrar.registerFactory) under the name register. */
fun <T> ModuleRegistrar.register(
    definition: BeanDefinition<T>,
    module: Module,
    owner: Module,
    moduleName: String,
    factoryName: String,
): KoinDefinition<T> = registerFactory(definition, module, owner, moduleName, factoryName)

/** factory {} registration followed by named(nextName) (ActivityScopeDefinition.registerFactoryThenNamed). */
fun <T> ActivityScopeDefinition.declare(
    definition: BeanDefinition<T>,
    module: Module,
    owner: Module,
    moduleName: String,
    factoryName: String,
    nextName: String,
): Qualifier = registerFactoryThenNamed(definition, module, owner, moduleName, factoryName, nextName)

/** Scope.get(clazz, qualifier, parameters) with the parameters first, as the definitions call it. */
fun <T> Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): T =
    get(clazz, qualifier, parameters)

/**
 * A definition body's lookup with its receiver and parameters passed along (their names were only
 * for the null checks of the compiled lambda): scope.get(clazz, qualifier, parameters).
 */
object ServiceLocator {
    fun <T> resolve(
        scope: Scope,
        receiverName: String,
        params: ParametersHolder,
        paramsName: String,
        clazz: Class<*>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = scope.get(clazz.kotlin, qualifier, parameters)

    fun <T> locate(
        scope: Scope,
        receiverName: String,
        params: ParametersHolder,
        paramsName: String,
        clazz: Class<*>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = scope.get(clazz.kotlin, qualifier, parameters)

    fun <T> resolveChecked(
        scope: Scope,
        receiverName: String,
        params: ParametersHolder,
        paramsName: String,
        clazz: Class<*>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = scope.get(clazz.kotlin, qualifier, parameters)
}

/** The app store registered without a name (the lookup AppModules.resolveAccessState makes). */
object StoreResolver {
    fun <S> resolve(scope: Scope): Store<S> = scope.get(Store::class, null, null)
}
