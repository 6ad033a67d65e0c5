package app.di.feature

import androidx.appcompat.widget.p_2
import app.camera.CameraStates
import definition.BeanDefinition
import definition.Kind
import modules.Module
import registry.RootQualifier
import reporting.ErrorReporter

/**
 * Module that registers [ErrorReporter] as a singleton.
 */
val repositoryModule: Module = p_2.h { module: Module ->
    val errorReporterFactory = CameraStates.registerSingle(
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
