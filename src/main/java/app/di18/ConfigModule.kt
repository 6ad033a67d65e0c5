/*
 * Registers two Koin singletons in this module. The first is a MetricsSource implemented by
 * MetricsRepository, which is built from androidContext(), a MetricsService and the MetricsMapper.
 * The second is a MetricsMapper built from a MetricsStorage. CameraStates.createComponentHolder
 * wraps each definition together with this module, and each is also added as an eager instance
 * when the module reports createdAtStart.
 */
package app.di18

import org.koin.dsl.module
import app.di.dispatchers.getIoDispatcher as androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.camera.CameraStates
import metrics.MetricsMapper
import metrics.data.MetricsRepository
import metrics.domain.MetricsFetcher as MetricsSource
import org.koin.core.module.Module
import app.apollo.ApolloClientWrapper as MetricsService
import countries.CountryRepository as MetricsStorage
import app.di.callforms.RootQualifier
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance

internal val ConfigModule: Module = module { val module: Module = this
    // Passed as the scope qualifier of both definitions; their own qualifier is null, so each is
    // looked up by type alone.
    val rootQualifier = RootQualifier.value

    val metricsRepositoryFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            rootQualifier,
            MetricsSource::class,
            null,
            { _ -> val scope = this
                // Dependencies are resolved from the calling scope when the singleton is first
                // created, not when the module is built.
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
    if (module.createdAtStart) {
        module.addEagerInstance(metricsRepositoryFactory)
    }

    val metricsMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            rootQualifier,
            MetricsMapper::class,
            null,
            { _ -> val scope = this
                MetricsMapper(scope.get(MetricsStorage::class, null, null))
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
