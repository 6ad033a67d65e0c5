/*
 * Declares the survey Koin module. It registers a BaseViewStore factory under the "user-survey"
 * qualifier, built by SurveyViewModelFactory, and a root-scoped SurveyEffectReducer singleton,
 * built by SurveyServiceFactory. The reducer is also exposed as a Reducer<*> singleton qualified
 * by the UserSurveyState type, so lookups by state type get that same SurveyEffectReducer
 * instance.
 */
package app.di.survey

import org.koin.dsl.module
import app.store.BaseViewStore
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import registration.ModuleRegistrar
import survey.SurveyEffectReducer
import app.bloc.Reducer
import app.survey2.UserSurveyState
import org.koin.core.qualifier.named
import app.di.callforms.RootQualifier
import app.di.callforms.QualifierFactory
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance

val surveyModule: Module = module { val module: Module = this
    val surveyQualifier = QualifierFactory.qualifier("user-survey")
    // Kind.Factory gives a new store on every lookup, unlike the singleton definitions below;
    // callers must pass the same qualifier.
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

    val reducerFactory = CameraStates.createComponentHolder(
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
    // It runs on the user survey slice of the app state.
    single<Reducer<*>>(named<UserSurveyState>()) { get<SurveyEffectReducer>() }
}
