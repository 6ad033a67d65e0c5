/*
 * Stateless supplier that returns the GoToRegion navigation action when invoked.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

public object EmptyResultAction : () -> Any
{
  override fun invoke(): Any
  {
    return NavigationAction.GoToRegion
  }
}
