/*
 * Pairs a title with the requestId it belongs to.
 */
package settings.state

data class RequestConfirmationData(val title: String, val requestId: String)
