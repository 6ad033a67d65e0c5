/*
 * Selectors over unrelated state types: each kind casts its argument to a different class and
 * returns one property, from AppState orbVerificationState through AddressInput status.
 */
package app.state2

import accountrecovery.AppAccessState
import app.bottomnav.TabData
import app.offramp.AddressInput
import app.verification2.ProofVerifier.VerifyResult.VerifySuccess

class MixedSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.orbVerificationState
      }
      1 -> {
        val state = p1 as AppAccessState
        // This returns the AccountPickerState that the MATCH_ selectors in
        // AccountAndWithdrawSelectors and AppAndAccountSelectors split into Either.
        state.accountPickerState
      }
      2 -> {
        val state = p1 as TabData
        state.badge
      }
      3 -> {
        val state = p1 as VerifySuccess
        state.actionName
      }
      else -> {
        val state = p1 as AddressInput
        state.status
      }
    }
  }

  companion object {
    @JvmField val GET_ORB_VERIFICATION_STATE = MixedSelectors(0)
    @JvmField val GET_ACCOUNT_PICKER_STATE = MixedSelectors(1)
    @JvmField val GET_BADGE = MixedSelectors(2)
    @JvmField val GET_ACTION_NAME = MixedSelectors(3)
    @JvmField val GET_STATUS = MixedSelectors(4)
  }
}
