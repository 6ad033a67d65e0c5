/*
 * Returns an action that shows the address-copy info modal for the given url.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class UrlMessageProvider(
    val url: String
) : Function0<Any> {
    override fun invoke(): Any = NavigationAction.ShowAddressCopyInfoModal(url)
}
