package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.support2.SupportState

/**
 * Reads one field per kind. Any kind other than 0 or 1 reads phoneNumberCountry and needs a
 * DorbeFenState.
 */
class SupportAndP2pSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.worldIdCardState
      }
      1 -> {
        val state = p1 as SupportState
        state.shakeToReportState
      }
      else -> {
        val state = p1 as DorbeFenState
        state.phoneNumberCountry
      }
    }
  }

  companion object {
    @JvmField val GET_WORLD_ID_CARD_STATE = SupportAndP2pSelectors(0)
    @JvmField val GET_SHAKE_TO_REPORT_STATE = SupportAndP2pSelectors(1)
    @JvmField val GET_PHONE_NUMBER_COUNTRY = SupportAndP2pSelectors(2)
  }
}
