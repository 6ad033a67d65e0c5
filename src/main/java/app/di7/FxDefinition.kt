/*
 * Factory for the AccessTokenDropper singleton: wraps the scope's access token in an
 * AccessTokenClearer and ignores the parameters.
 */
package app.di7

import app.auth3.AccessTokenClearer
import app.di31.getAccessToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FxDefinition : Function2<Scope, ParametersHolder, AccessTokenClearer> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): AccessTokenClearer {
		return AccessTokenClearer(
			scope.getAccessToken()
		)
	}
	companion object {
		val instance = FxDefinition()
	}
}
