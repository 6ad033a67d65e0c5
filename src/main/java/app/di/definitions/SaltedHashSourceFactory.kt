package app.di.definitions

import analytics.settings.ApiClientProvider
import app.auth4.SaltedHashSource
import app.di.runOrAwait
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SaltedHashSourceFactory : Function2<Scope, ParametersHolder, SaltedHashSource.SaltedHashSourceImpl> {
	override fun invoke(scope: Scope, context: ParametersHolder): SaltedHashSource.SaltedHashSourceImpl {
		// The second argument comes from runOrAwait() rather than get(); the API key is read once
		// here.
		return SaltedHashSource.SaltedHashSourceImpl(scope.get(), scope.runOrAwait(), scope.get(), scope.get<ApiClientProvider>().apiKey, scope.get())
	}
}
