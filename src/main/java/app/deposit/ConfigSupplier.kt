/*
 * Stateless supplier that always produces the GoToResults navigation action when invoked.
 */
package app.deposit

import app.backup.flow.NavigationAction

public object ConfigSupplier : Function0<NavigationAction.GoToResults> {
  public override operator fun invoke(): NavigationAction.GoToResults = NavigationAction.GoToResults
}
