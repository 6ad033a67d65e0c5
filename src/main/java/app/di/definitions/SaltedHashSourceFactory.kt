package app.di.definitions

import analytics.settings.ApiClientProvider
import app.auth4.SaltedHashSource
import app.di.core.InstanceContext
import app.di.core.Scope2
import app.scope.ScopeLookups

object SaltedHashSourceFactory : Function2<Scope2, InstanceContext, SaltedHashSource.Impl> {
	override fun invoke(scope: Scope2, context: InstanceContext): SaltedHashSource.Impl {
		// The second argument comes from ScopeLookups rather than get(); the API key is read once
		// here.
		return SaltedHashSource.Impl(scope.get(), ScopeLookups.resolve(scope), scope.get(), scope.get<ApiClientProvider>().apiKey, scope.get())
	}
}
