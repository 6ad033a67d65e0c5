/*
 * Creates the Orb signup API as a Retrofit service from the Retrofit instance registered under the
 * name orb_retrofit, ignoring any passed parameters.
 */
package di.modules2

import app.di31.DEFAULT_TIMEOUT
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import orb.verification.api.OrbSignupApi as OrbApi
import org.koin.core.qualifier.named

object OrbApiFactory {
    val instance: Scope.(ParametersHolder) -> OrbApi = { _ ->
        // Reads the default timeout without using it.
        DEFAULT_TIMEOUT
        get<Retrofit>(named("orb_retrofit")).create(OrbApi::class.java)
    }
}
