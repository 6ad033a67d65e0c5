/*
 * Builds a Koin module with a single registration: OptimismMigrationViewModelLambda as a factory
 * for LocalStateViewModel in the root scope, under the optimism-migration-blocker qualifier.
 * OptimismMigrationModuleDefinition is the module body, and optimismMigrationModule evaluates it
 * once, when the holder is first accessed.
 */
package app.screens

import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import registration.ModuleRegistrar
import app.store.LocalStateViewModel
import org.koin.core.qualifier.named
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import app.di.callforms.register

object OptimismMigrationModuleHolder {
    object OptimismMigrationModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            // Lookups must use this exact qualifier string to reach this definition.
            // LocalStateViewModel is also registered elsewhere under other qualifiers, and only
            // the qualifier tells those definitions apart.
            val qualifier = QualifierFactory.named("optimism-migration-blocker")
            val definition = OptimismMigrationViewModelLambda
            val scopeQualifier = RootQualifier.rootKey
            val kind = Kind.Factory
            ModuleRegistrar.register(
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
    val optimismMigrationModule: Module = module(false, OptimismMigrationModuleDefinition)
}
