/*
 * Holds a message and, on invoke, builds the reward-received navigation action from it.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

public class ShowMessageEffect(
  private val message: String,
) : () -> Any
{

  override fun invoke(): Any
  {
    return NavigationAction.GoToAirdropRewardReceivedScreen(message)
  }
}
