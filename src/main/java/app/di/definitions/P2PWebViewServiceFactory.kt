/*
 * Returns a new P2PWebViewService on each call through its no-argument constructor; the aliased
 * scope and parameters arguments are never read.
 */
package app.di.definitions

import p2p.webview.P2PWebViewService
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object P2PWebViewServiceFactory : Function2<Scope2, InstanceContext, P2PWebViewService> {
	override fun invoke(scope: Scope2, context: InstanceContext): P2PWebViewService = P2PWebViewService()
}
