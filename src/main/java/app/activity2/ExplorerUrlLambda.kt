/*
 * Builds a block-explorer link for one transaction and returns it as an OpenLink navigation
 * action.
 */
package app.activity2

import app.backup.flow.NavigationAction
import app.identity.Chain

class ExplorerUrlLambda(
    private val network: Chain,
    private val handler: DetailsActionHandler,
    private val txHash: String,
) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        // Only Optimism uses its own base URL; every other chain falls back to the Polygon
        // explorer. For example, base B and hash h give "B/tx/h".
        val explorerUrl = when (network) {
            Chain.Optimism -> {
                val baseUrl = handler.configuration.optimismExplorerUrl()
                "$baseUrl/tx/$txHash"
            }
            else -> {
                val baseUrl = handler.configuration.polygonExplorerUrl()
                "$baseUrl/tx/$txHash"
            }
        }
        return NavigationAction.OpenLink(explorerUrl)
    }
}
