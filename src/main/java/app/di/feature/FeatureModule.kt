package app.di.feature

import org.koin.dsl.module
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import reporting.ErrorReporter

/**
 * Module that registers [ErrorReporter] as a singleton.
 */
val repositoryModule: Module = module { val module: Module = this
    val errorReporterFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ErrorReporter::class,
            null,
            RepositoryFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // Modules created at start also keep the singleton for eager creation
    if (module._createdAtStart) {
        // The handle returned by registerSingle is what gets queued, so eager creation uses the
        // same singleton definition.
        module.prepareForCreationAtStart(errorReporterFactory)
    }
}
