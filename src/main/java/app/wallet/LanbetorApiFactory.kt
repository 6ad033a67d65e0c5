package app.wallet

import app.api.service.VerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LanbetorApiFactory : (Scope, ParametersHolder) -> VerificationApi {
    /**
     * Needs a Retrofit bound under "lanbetor_retrofit". Resolution throws if that qualifier is
     * unregistered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerificationApi = scope.get<Retrofit>(named("lanbetor_retrofit")).create(VerificationApi::class.java)
}
