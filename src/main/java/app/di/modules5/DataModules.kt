package app.di.modules5

import androidx.appcompat.widget.p_2
import app.camera.CameraStates
import dh0.BeanDefinition
import dh0.Kind
import services.AttestationService

@JvmField
val attestationModule: gh0.a_2 = p_2.h {
    // Declares AttestationService as Kind.Singleton, built by AttestationServiceFactory with no
    // qualifier.
    val singleFactory: eh0.c_2 = CameraStates.createSingleFactory(
        BeanDefinition(jh0.b_2.c, AttestationService::class, null, AttestationServiceFactory, Kind.Singleton, emptyList()),
        this
    )
    // Modules created eagerly register the factory for creation at start.
    if (this.a) {
        this.b(singleFactory)
    }
}
