/*
 * Updaters that return a copy with one field changed: AppState worldIdCardState, SupportState
 * shakeToReportState, or the phoneNumberCountry of a DorbeFenState. They write the three fields
 * SupportAndP2pSelectors reads, with matching kinds.
 */
package app.state2

import app.support2.ShakeToReportState
import app.support2.SupportState
import app.worldid.card.WorldIdCardState

class MixedStateUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val worldIdCardState = p2 as WorldIdCardState
        state.copy(worldIdCardState = worldIdCardState)
      }
      1 -> {
        val state = p1 as SupportState
        val shakeToReportState = p2 as ShakeToReportState
        state.copy(shakeToReportState = shakeToReportState)
      }
      else -> {
        // Every kind except 0 and 1 takes this branch, so p1 must be a DorbeFenState and p2 a
        // Country.
        val state = p1 as app.offramp.DorbeFenState
        val country = p2 as app.country.Country
        state.copy(phoneNumberCountry = country)
      }
    }
  }

  companion object {
    @JvmField val SET_WORLD_ID_CARD_STATE = MixedStateUpdaters(0)
    @JvmField val SET_SHAKE_TO_REPORT_STATE = MixedStateUpdaters(1)
    @JvmField val SET_PHONE_NUMBER_COUNTRY = MixedStateUpdaters(2)
  }
}
