package app.wallet

import app.di.dispatchers.getIoDispatcher
import org.koin.android.ext.koin.androidApplication as getApplication
import com.lanbetor.data.worldId.service.DefaultWalletConnectManager
import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the DefaultWalletConnectManager. Its three leading values come from one
 * ApiClientProvider, followed by six type-inferred gets, the Android Application, one more get and
 * the IO dispatcher.
 */
object WalletConnectManagerFactory : (Scope, ParametersHolder) -> DefaultWalletConnectManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultWalletConnectManager {
        // Resolved once, so projectId, approvalAccount and defaultNamespace all come from the same
        // provider instance.
        val apiClientProvider = scope.get<ApiClientProvider>()
        return DefaultWalletConnectManager(
            apiClientProvider.projectId,
            apiClientProvider.approvalAccount,
            apiClientProvider.defaultNamespace,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.getApplication(),
            scope.get(),
            scope.getIoDispatcher(),
        )
    }
}
