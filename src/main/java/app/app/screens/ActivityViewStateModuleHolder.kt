package app.screens

import androidx.appcompat.widget.p_2
import definition.BeanDefinition
import definition.Kind
import modules.ModuleBuilder
import naming.QualifierFactory
import registration.ModuleRegistrar
import registry.RootQualifier
import app.store.LocalStateViewModel

object ActivityViewStateModuleHolder {
    /**
     * Registers ProfileViewModelLambda as a LocalStateViewModel in the root scope.
     */
    object ActivityViewStateModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            // Lookups must use this exact name, or the definition is not found.
            val qualifier = QualifierFactory.named("activity-view-state-key")
            val definition = ProfileViewModelLambda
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
    val activityViewStateModule: ModuleBuilder = p_2.h(ActivityViewStateModuleDefinition)
}
