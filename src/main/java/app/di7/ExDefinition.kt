package app.di7

import app.apollo.ApolloClientWrapper
import app.di.dispatchers.getIoDispatcher
import app.di31.getAccessToken
import app.identity.query.ClearMeQueryCache
import app.phone.PhoneNumberUtils
import app.settings.UserSettings
import auth2.AuthRepository
import hh0.ParametersHolder
import kh0.Scope

class ExDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
	/**
	 * Resolves the unqualified ApolloClientWrapper. UnauthorizedApolloDefinition differs only in asking
	 * for the qualified client. The parameters are not read.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
		return AuthRepository(
			scope.getIoDispatcher(),
			scope.a(null, ApolloClientWrapper::class, null) as ApolloClientWrapper,
			scope.getAccessToken(),
			scope.a(null, PhoneNumberUtils::class, null) as app.phone.PhoneNumberUtils,
			scope.a(null, ClearMeQueryCache::class, null) as ClearMeQueryCache,
			scope.a(null, UserSettings::class, null) as UserSettings
		)
	}
	companion object {
		val instance = ExDefinition()
	}
}
