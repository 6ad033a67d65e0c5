package app.di18

import androidx.appcompat.widget.p_2
import contexts.appContext
import definitions.BeanDefinition
import definitions.Kind
import factories.createSingleFactory
import metrics.MetricsMapper
import metrics.data.MetricsRepository
import metricssource.MetricsSource
import modules.Module
import registry.RootQualifier
import remote.MetricsService
import storage.MetricsStorage

/**
 * Two root-scope singletons; each is also registered for eager creation only when the module is
 * marked createdAtStart.
 */
internal val ConfigModule: Module = p_2.h { module ->
    val rootQualifier = RootQualifier.value

    // Bound under MetricsSource, not MetricsRepository, so consumers resolve the source type;
    // creation needs MetricsService and MetricsMapper resolvable in the same scope.
    val metricsRepositoryFactory = createSingleFactory(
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
    if (module.createdAtStart) {
        module.addEagerInstance(metricsRepositoryFactory)
    }

    // Supplies the MetricsMapper the repository above resolves; it requires MetricsStorage in
    // turn.
    val metricsMapperFactory = createSingleFactory(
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
    if (module.createdAtStart) {
        module.addEagerInstance(metricsMapperFactory)
    }
}
