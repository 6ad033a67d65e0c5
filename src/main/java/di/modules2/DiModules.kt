/*
 * Registers three Koin singletons, each built by a factory object's Scope lambda that receives the
 * call's parameters: an ExportUseCase, the Orb signup API and a SessionStore.
 */
package di.modules2

import org.koin.dsl.module
import app.domain.verification.SessionStore
import app.verification.ExportUseCase
import orb.verification.api.OrbSignupApi as OrbApi

object DiModules {

    val module = module {
        single<ExportUseCase> {
            MetricsServiceFactory.instance(this, it)
        }

        single<OrbApi> {
            OrbApiFactory.instance(this, it)
        }

        single<SessionStore> {
            SharedPreferencesFactory.instance(this, it)
        }
    }
}
