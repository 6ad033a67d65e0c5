package app.di.survey

import androidx.appcompat.widget.p_2
import app.store.BaseViewStore
import app.camera.CameraStates
import definition.BeanDefinition
import definition.Kind
import modules.Module
import naming.QualifierFactory
import registrar.ModuleRegistrar
import registry.RootQualifier
import survey.SurveyEffectReducer

/**
 * The view store is bound under the "user-survey" qualifier and the effect reducer as an
 * unqualified singleton.
 */
val surveyModule: Module = p_2.h { module: Module ->
    val surveyQualifier = QualifierFactory.qualifier("user-survey")
    // Kind.Factory gives a new store on each lookup, and callers must ask with the same qualifier
    // to reach it.
    ModuleRegistrar.registerFactory(
        BeanDefinition(
            RootQualifier.scopeQualifier,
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
    val reducerFactory = CameraStates.registerSingle(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            SurveyEffectReducer::class,
            null,
            SurveyServiceFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // Modules created at start also keep the singleton for eager creation
    if (module.createdAtStart) {
        module.addEagerInstance(reducerFactory)
    }
}
