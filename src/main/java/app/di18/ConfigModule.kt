package app.di18

import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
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
internal val ConfigModule: Module = module { val module: Module = this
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
                    scope.androidContext(),
                    scope.get(MetricsService::class, null, null),
                    scope.get(MetricsMapper::class, null, null)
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
                MetricsMapper(scope.get(MetricsStorage::class, null, null))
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
