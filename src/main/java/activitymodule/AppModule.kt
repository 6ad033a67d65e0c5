/*
 * Declares the Koin module for the activity feature: a factory for ActivityDetailViewModel under a
 * named qualifier, plus singletons for the composite reducer, its two member reducers and the item
 * and date formatters. Each singleton is built as a BeanDefinition, registered through
 * SingleFactories.create, and queued for eager creation only when the module has createdAtStart
 * set. The CompositeReducer is also exposed as a Reducer qualified by ActivitiesState.
 */
package activitymodule

import activities.ActivityDetailViewModel
import activities.ActivitiesState
import app.bloc.Reducer
import org.koin.dsl.module
import formatting.ActivityDateFormatter
import formatting.ActivityItemFormatter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.activity2.ActivityReducer
import app.activity2.CompositeReducer
import app.activity2.DetailsActionHandler
import registration.ModuleRegistrar
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory
import app.di.callforms.SingleFactories

/**
 * The false argument leaves createdAtStart off, so the eager-creation branches below are skipped
 * for this module.
 */
val appModule: Module = module(false, AppModuleInit)

private object AppModuleInit : Function1<Module, Unit> {
  override fun invoke(p1: Module) {
    // Callers must resolve the view model with this exact qualifier string, placeholder included.
    val activityDetailsQualifier = QualifierFactory.named("home/activity/activity-details?activityId={ACTIVITY_ID}")
    val singleInstanceFactory = BeanDefinition<ActivityDetailViewModel>(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ActivityDetailViewModel::class,
      qualifier = activityDetailsQualifier,
      definition = ActivityViewModelFactory,
      kind = Kind.Factory,
      secondaryTypes = emptyList(),
    )
    // Because the definition is Kind.Factory, each resolution builds a new view model through
    // ActivityViewModelFactory.
    ModuleRegistrar.registerFactory(singleInstanceFactory, p1, p1, "module", "factory")
    val reducerHandlerFactory = SingleFactories.create(
      BeanDefinition<CompositeReducer>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = CompositeReducer::class,
        qualifier = null,
        definition = AccountRepositoryFactory,
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      p1
    )
    if (p1._createdAtStart) {
      p1.prepareForCreationAtStart(reducerHandlerFactory)
    }
    // The store's bloc runs the activity reducers on AppState.activityState.
    p1.single<Reducer<*>>(named<ActivitiesState>()) { get<CompositeReducer>() }
    // The order of registration does not matter here: CompositeReducer looks up its two reducers,
    // registered here and below, only when it is first created.
    val parameterMapperFactory = SingleFactories.create(
      BeanDefinition<ActivityReducer>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ActivityReducer::class,
        qualifier = null,
        definition = ServiceFactory,
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      p1
    )
    if (p1._createdAtStart) {
      p1.prepareForCreationAtStart(parameterMapperFactory)
    }
    val repositoryActionHandlerFactory = SingleFactories.create(
      BeanDefinition<DetailsActionHandler>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = DetailsActionHandler::class,
        qualifier = null,
        definition = RepositoryFactory,
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      p1
    )
    if (p1._createdAtStart) {
      p1.prepareForCreationAtStart(repositoryActionHandlerFactory)
    }
    // The item formatter and the date formatter below are root-scope singletons, so everyone who
    // resolves them gets one shared instance.
    val itemFormattingServiceFactory = SingleFactories.create(
      BeanDefinition<ActivityItemFormatter>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ActivityItemFormatter::class,
        qualifier = null,
        definition = StateUseCaseFactory,
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      p1
    )
    if (p1._createdAtStart) {
      p1.prepareForCreationAtStart(itemFormattingServiceFactory)
    }
    // Built by CombinedUseCaseFactory from a time provider and the app's Strings.
    val dateFormatterFactory = SingleFactories.create(
      BeanDefinition<ActivityDateFormatter>(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = ActivityDateFormatter::class,
        qualifier = null,
        definition = CombinedUseCaseFactory,
        kind = Kind.Singleton,
        secondaryTypes = emptyList(),
      ),
      p1
    )
    if (p1._createdAtStart) {
      p1.prepareForCreationAtStart(dateFormatterFactory)
    }
  }
}
