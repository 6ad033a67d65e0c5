/*
 * Passes an empty string to the developer URL setter, then shows a success message on a Right
 * result or a retry message on Left.
 */
package app.cloudbackup2

import app.functional.Either
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import effects.emit
import result.Outcome

class ResetUrlEffect(private val reducer: DeveloperSettingsReducer) {
  suspend operator fun invoke(scope: EffectScope) =
    when (reducer.setDeveloperUrl.execute("")) {
      is Either.Right -> emit { NavigationAction.ShowMessage("Successful URL reset") }
      is Either.Left -> emit { NavigationAction.ShowMessage("Something went wrong, try again") }
    }
}
