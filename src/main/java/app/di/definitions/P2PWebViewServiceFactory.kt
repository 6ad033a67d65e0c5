package app.di.definitions

import app.di.core.InstanceContext
import app.di.core.Scope2
import p2p.webview.P2PWebViewService

object P2PWebViewServiceFactory : Function2<Scope2, InstanceContext, P2PWebViewService> {
	/**
	 * The service takes no dependencies, so neither scope nor context is read.
	 */
	override fun invoke(scope: Scope2, context: InstanceContext): P2PWebViewService = P2PWebViewService()
}
