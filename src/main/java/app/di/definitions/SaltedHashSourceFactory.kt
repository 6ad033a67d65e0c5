package app.di.definitions

import analytics.settings.ApiClientProvider
import app.auth4.SaltedHashSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.runOrAwait

object SaltedHashSourceFactory : Function2<Scope, ParametersHolder, SaltedHashSource.Impl> {
	override fun invoke(scope: Scope, context: ParametersHolder): SaltedHashSource.Impl {
		// The second argument comes from runOrAwait() rather than get(); the API key is read once
		// here.
		return SaltedHashSource.Impl(scope.get(), scope.runOrAwait(), scope.get(), scope.get<ApiClientProvider>().apiKey, scope.get())
	}
}
