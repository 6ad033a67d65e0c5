package app.di18

import org.koin.dsl.module
import contexts.appContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.camera.CameraStates
import metrics.MetricsMapper
import metrics.data.MetricsRepository
import metricssource.MetricsSource
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import remote.MetricsService
import storage.MetricsStorage

/**
 * Two root-scope singletons; each is also registered for eager creation only when the module is
 * marked createdAtStart.
 */
internal val ConfigModule: Module = module { module ->
    val rootQualifier = ScopeRegistry.rootScopeQualifier

    // Bound under MetricsSource, not MetricsRepository, so consumers resolve the source type;
    // creation needs MetricsService and MetricsMapper resolvable in the same scope.
    val metricsRepositoryFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            rootQualifier,
            MetricsSource::class,
            null,
            { scope, _ ->
                MetricsRepository(
                    appContext(scope),
                    scope.resolve(null, MetricsService::class, null),
                    scope.resolve(null, MetricsMapper::class, null)
                )
            },
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(metricsRepositoryFactory)
    }

    // Supplies the MetricsMapper the repository above resolves; it requires MetricsStorage in
    // turn.
    val metricsMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            rootQualifier,
            MetricsMapper::class,
            null,
            { scope, _ ->
                MetricsMapper(scope.resolve(null, MetricsStorage::class, null))
            },
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(metricsMapperFactory)
    }
}
