/*
 * Click event for a transaction detail, carrying its id and chain.
 */
package activities

import app.identity.Chain

internal data class DetailClicked(val transactionId: String, val network: Chain)
