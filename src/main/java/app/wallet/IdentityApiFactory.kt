package app.wallet

import app.api.service.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates the AuthApi from the Retrofit bound under "identity_retrofit". Resolution throws if that
 * qualifier has no binding.
 */
object IdentityApiFactory : (Scope, ParametersHolder) -> AuthApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApi = scope.get<Retrofit>(named("identity_retrofit")).create(AuthApi::class.java)
}
