/*
 * Declares the Koin module that registers AttestationService as a singleton in the root scope,
 * built by AttestationServiceFactory.
 */
package app.di.modules5

import org.koin.dsl.module
import app.camera.CameraStates
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import services.AttestationService
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.SingleInstanceFactory

@JvmField
val attestationModule: Module = module {
    // The definition has no qualifier and no secondary types. The returned holder is what gets
    // queued for eager creation below.
    val singleFactory: SingleInstanceFactory<AttestationService> = CameraStates.createComponentHolder(
        BeanDefinition(ScopeRegistry.rootScopeQualifier, AttestationService::class, null, AttestationServiceFactory, Kind.Singleton, emptyList()),
        this
    )
    // Modules created eagerly register the factory for creation at start.
    if (this._createdAtStart) {
        this.prepareForCreationAtStart(singleFactory)
    }
}
