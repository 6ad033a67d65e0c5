/*
 * Stateless supplier that returns the AirdropLevelReward screen value when invoked.
 */
package airdrop.reward

import analytics3.Screen

public object OpenTokenAction : () -> Any
{
  override fun invoke(): Any
  {
    return Screen.AirdropLevelReward
  }
}
