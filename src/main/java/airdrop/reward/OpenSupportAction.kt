/*
 * Stateless supplier that returns the GoToBadges navigation action when invoked.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

public object OpenSupportAction : () -> Any
{
  override fun invoke(): Any
  {
    return NavigationAction.GoToBadges
  }
}
