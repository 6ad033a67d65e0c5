package app.di.survey

import org.koin.dsl.module
import app.store.BaseViewStore
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import survey.SurveyEffectReducer
import org.koin.core.qualifier.named

/**
 * The view store is bound under the "user-survey" qualifier and the effect reducer as an
 * unqualified singleton.
 */
val surveyModule: Module = module { val module: Module = this
    val surveyQualifier = named("user-survey")
    // Kind.Factory gives a new store on each lookup, and callers must ask with the same qualifier
    // to reach it.
    ModuleRegistrar.registerFactory(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            BaseViewStore::class,
            surveyQualifier,
            SurveyViewModelFactory.instance,
            Kind.Factory,
            emptyList()
        ),
        module,
        module,
        "module",
        "factory"
    )

    // The reducer is registered as a singleton, so every lookup in this scope shares one instance.
    val reducerFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            SurveyEffectReducer::class,
            null,
            SurveyServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // Modules created at start also keep the singleton for eager creation
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(reducerFactory)
    }
}
