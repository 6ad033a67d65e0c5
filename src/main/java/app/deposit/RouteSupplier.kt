/*
 * Produces ShowAddressCopyInfoModal carrying the string given at construction, which ActionReducer
 * fills with the wallet address.
 */
package app.deposit

import app.backup.flow.NavigationAction

public class RouteSupplier(private val value: String) : Function0<NavigationAction.ShowAddressCopyInfoModal> {
  public override operator fun invoke(): NavigationAction.ShowAddressCopyInfoModal = NavigationAction.ShowAddressCopyInfoModal(value)
}
