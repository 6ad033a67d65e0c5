/*
 * Stateless supplier that yields a deposit-flow start tagged DropReward, with the flag set to
 * true.
 */
package airdrop.reward

import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow

public object DropRewardEffect : () -> Any
{
  override fun invoke(): Any
  {
    return StartDepositFlow(ElementTag.DropReward, true)
  }
}
