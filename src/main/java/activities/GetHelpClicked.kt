/*
 * Help request event that identifies the transaction by its id.
 */
package activities

internal data class GetHelpClicked(val transactionId: String)
