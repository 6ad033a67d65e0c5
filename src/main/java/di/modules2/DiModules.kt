package di.modules2

import androidx.appcompat.widget.p_2
import app.session.SessionStore
import app.verification.ExportUseCase
import orb.verification.api.OrbApi

object DiModules {

    val module = p_2.h {
        // Declared types differ from the factories' return types, so VerificationRepository must
        // stay an ExportUseCase.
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
