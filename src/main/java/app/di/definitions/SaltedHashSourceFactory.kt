package app.di.definitions

import analytics.settings.ApiClientProvider
import app.auth4.SaltedHashSource
import app.di.runOrAwait
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object SaltedHashSourceFactory : Function2<Scope2, InstanceContext, SaltedHashSource.SaltedHashSourceImpl> {
	override fun invoke(scope: Scope2, context: InstanceContext): SaltedHashSource.SaltedHashSourceImpl {
		// The second argument comes from runOrAwait() rather than get(); the API key is read once
		// here.
		return SaltedHashSource.SaltedHashSourceImpl(scope.get(), scope.runOrAwait(), scope.get(), scope.get<ApiClientProvider>().apiKey, scope.get())
	}
}
