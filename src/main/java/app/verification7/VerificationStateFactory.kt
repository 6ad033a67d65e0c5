/*
 * Produces an OpenLink navigation action that points at the return link from the wallet connect
 * flow's app metadata.
 */
package app.verification7

import app.backup.flow.NavigationAction
import verification.FlowType

class VerificationStateFactory(
	private val owner: FlowType.WalletConnect,
) : () -> NavigationAction.OpenLink {
	override fun invoke(): NavigationAction.OpenLink {
		return NavigationAction.OpenLink(link = owner.worldIdAppMetadata.returnLink)
	}
}
