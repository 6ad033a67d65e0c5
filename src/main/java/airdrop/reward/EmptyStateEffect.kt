/*
 * Stateless supplier that returns the GoToTicketList navigation action when invoked.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

public object EmptyStateEffect : () -> Any
{
  override fun invoke(): Any
  {
    return NavigationAction.GoToTicketList
  }
}
