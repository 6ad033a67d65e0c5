package app.di.feature

import org.koin.dsl.module
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import reporting.ErrorReporter
import app.di.callforms.RootQualifier
import app.di.callforms.createdAtStart
import app.di.callforms.addEagerInstance

/**
 * Module that registers [ErrorReporter] as a singleton.
 */
val repositoryModule: Module = module { val module: Module = this
    val errorReporterFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            ErrorReporter::class,
            null,
            RepositoryFactory.instance,
            Kind.Singleton,
            emptyList()
        ),
        module
    )
    // Modules created at start also keep the singleton for eager creation
    if (module.createdAtStart) {
        // The handle returned by registerSingle is what gets queued, so eager creation uses the
        // same singleton definition.
        module.addEagerInstance(errorReporterFactory)
    }
}
