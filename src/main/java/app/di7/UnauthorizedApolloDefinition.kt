/*
 * Builds the AuthRepository that AuthModule registers under "unauthorized_user_service". Callers
 * who request that name get a repository on the client registered as
 * "unauthorized_apollo_client_wrapper". That qualified client must be defined, or the first
 * request fails.
 */
package app.di7

import app.apollo.ApolloClientWrapper
import app.di.dispatchers.getIoDispatcher
import app.di31.getAccessToken
import app.identity.query.ClearMeQueryCache
import app.phone.PhoneNumberUtils
import app.user.model2.UserSettings
import auth2.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

internal class UnauthorizedApolloDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
	/**
	 * Same dependencies as ExDefinition except the ApolloClientWrapper, which is looked up under the
	 * "unauthorized_apollo_client_wrapper" qualifier.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
		// Keep this argument list in step with ExDefinition. Any change to AuthRepository's
		// constructor has to be made in both classes.
		return AuthRepository(
			scope.getIoDispatcher(),
			scope.get<ApolloClientWrapper>(ApolloClientWrapper::class, named("unauthorized_apollo_client_wrapper"), null),
			scope.getAccessToken(),
			scope.get<app.phone.PhoneNumberUtils>(PhoneNumberUtils::class, null, null),
			scope.get<ClearMeQueryCache>(ClearMeQueryCache::class, null, null),
			scope.get<UserSettings>(UserSettings::class, null, null)
		)
	}
	companion object {
		val instance = UnauthorizedApolloDefinition()
	}
}
