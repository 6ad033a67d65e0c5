/*
 * Builds a Koin module that registers ProfileViewModelLambda as a factory for LocalStateViewModel
 * in the root scope under the activity-view-state-key qualifier, and registers a single
 * ActivityFormatter. ActivityViewStateModuleDefinition is the module body. activityViewStateModule
 * runs it once through module(false, ...) when the holder object is first accessed.
 */
package app.screens

import app.activity.formatting.ActivityFormatter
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

object ActivityViewStateModuleHolder {
    object ActivityViewStateModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            val qualifier = QualifierFactory.named("activity-view-state-key")
            val definition = ProfileViewModelLambda
            val scopeQualifier = RootQualifier.rootKey
            // Kind.Factory means each lookup runs ProfileViewModelLambda again and returns a fresh
            // view model rather than a shared one.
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
            // The list mapper's strings and date formatting (asked for as profile.ProfileService).
            module.single<ActivityFormatter> { ActivityFormatter(get()) }
        }
    }

    @JvmField
    val activityViewStateModule: Module = module(false, ActivityViewStateModuleDefinition)
}
