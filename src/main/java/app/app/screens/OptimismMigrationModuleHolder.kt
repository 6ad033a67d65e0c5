package app.screens

import androidx.appcompat.widget.p_2
import definition.BeanDefinition
import definition.Kind
import modules.ModuleBuilder
import naming.QualifierFactory
import registration.ModuleRegistrar
import registry.RootQualifier
import app.store.LocalStateViewModel

/**
 * Registers OptimismMigrationViewModelLambda as a LocalStateViewModel in the root scope.
 */
object OptimismMigrationModuleHolder {
    object OptimismMigrationModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            // Callers must resolve with this exact name, or the definition is not found.
            val qualifier = QualifierFactory.named("optimism-migration-blocker")
            val definition = OptimismMigrationViewModelLambda
            val scopeQualifier = RootQualifier.rootKey
            // A factory definition builds a new view model on every request rather than sharing
            // one.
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
    val optimismMigrationModule: ModuleBuilder = p_2.h(OptimismMigrationModuleDefinition)
}
