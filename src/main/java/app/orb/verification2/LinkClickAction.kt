/*
 * Binds a custody item to a link callback, so invoking it passes the item's id.
 */
package app.orb.verification2

import consent2.OrbDataCustodyViewState

internal class LinkClickAction(
    val onLinkClick: (String) -> Unit,
    val request: OrbDataCustodyViewState.DataCustodyItem,
) : () -> Unit {
    override fun invoke() = onLinkClick.invoke(request.id)
}
