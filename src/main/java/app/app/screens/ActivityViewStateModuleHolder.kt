package app.screens

import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import app.store.LocalStateViewModel
import org.koin.core.qualifier.named

object ActivityViewStateModuleHolder {
    /**
     * Registers ProfileViewModelLambda as a LocalStateViewModel in the root scope.
     */
    object ActivityViewStateModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            // Lookups must use this exact name, or the definition is not found.
            val qualifier = named("activity-view-state-key")
            val definition = ProfileViewModelLambda
            val scopeQualifier = ScopeRegistry.rootScopeQualifier
            // A factory definition builds a new view model on every request rather than sharing
            // one.
            val kind = Kind.Factory
            ModuleRegistrar.registerFactory(
                BeanDefinition(
                    scopeQualifier,
                    LocalStateViewModel::class,
                    qualifier,
                    definition,
                    kind,
                    emptyList()
                ),
                module,
                module,
                "module",
                "factory"
            )
        }
    }

    @JvmField
    val activityViewStateModule: Module = module(false, ActivityViewStateModuleDefinition)
}
