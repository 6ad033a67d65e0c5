package accounts2

import app.di.dispatchers.getIoDispatcher
import app.apollo.ApolloClientWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.webview.auth.WebViewTokenRepository

/**
 * Builds the repository from the scope's IO dispatcher and ApolloClientWrapper; definition parameters are
 * ignored.
 */
val AccountServiceDefinition: (Scope, ParametersHolder) -> WebViewTokenRepository =
    { scope: Scope, _: ParametersHolder ->
        WebViewTokenRepository(
            ioDispatcher = scope.getIoDispatcher(),
            apolloClient = scope.get<ApolloClientWrapper>()
        )
    }
