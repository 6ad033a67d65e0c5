/*
 * Stateless supplier that returns the GoToImport navigation action when invoked.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

public object OpenDetailsAction : () -> Any
{
  override fun invoke(): Any
  {
    return NavigationAction.GoToImport
  }
}
