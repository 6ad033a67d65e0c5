/*
 * Stateless supplier that yields the airdrop Confirm action on every invoke.
 */
package airdrop.reward

import airdrop.AirdropAction

public object DismissAction : () -> Any
{
  override fun invoke(): Any
  {
    return AirdropAction.Confirm
  }
}
