/*
 * Sends the given url to the virtual-country setter; on Right it reads the country back and emits
 * it, and on Left it shows a retry message.
 */
package app.cloudbackup2

import app.functional.Either
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import effects.emit
import result.Outcome

class UpdateUrlEffect(
  private val reducer: DeveloperSettingsReducer,
  private val url: String,
) {
  suspend operator fun invoke(scope: EffectScope) =
    when (reducer.setVirtualCountry.execute(url)) {
      is Either.Right -> {
        // The value is read again after the write, so the emitted country is what the reducer now
        // reports.
        val virtualCountry = reducer.getVirtualCountry()
        emit(VirtualCountryUpdatedLambda(virtualCountry))
      }
      is Either.Left -> emit { NavigationAction.ShowMessage("Something went wrong, try again") }
    }
}
