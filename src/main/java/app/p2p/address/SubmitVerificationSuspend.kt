/*
 * Saves the phone and code through saveVirtualUserAddresses, then passes shift a block producing
 * WalletEvent.Back; if the save throws, that step is never reached.
 */
package app.p2p.address

import app.offramp.WalletEvent
import effects.Effects.action as shift

class SubmitVerificationSuspend(
    private val repository: P2PAddressReducer,
    private val phone: String,
    private val code: String
) {
  suspend operator fun invoke() = run {
    repository.saveVirtualUserAddresses(phone, code)
    shift { WalletEvent.Back }
  }
}
