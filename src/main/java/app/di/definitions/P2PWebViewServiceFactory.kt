package app.di.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import p2p.webview.P2PWebViewService

object P2PWebViewServiceFactory : Function2<Scope, ParametersHolder, P2PWebViewService> {
	/**
	 * The service takes no dependencies, so neither scope nor context is read.
	 */
	override fun invoke(scope: Scope, context: ParametersHolder): P2PWebViewService = P2PWebViewService()
}
