package app.di.modules5

import app.attestation3.AttestationAdapter
import hh0.a_2
import kh0.d_2
import managers.AttestationManager

object AttestationServiceFactory : (d_2, a_2) -> AttestationAdapter {
    override fun invoke(scope: d_2, instanceContext: a_2): AttestationAdapter {
        // Wraps the AttestationManager that scope resolves by class in a new adapter.
        return AttestationAdapter(scope.a<AttestationManager>(null, AttestationManager::class, null))
    }
}
