/*
 * Resolves the web account migration URL through the owner and returns one merged effect that
 * starts the migration, records the URL and navigates to web import.
 */
package app.accountsetup

import effects.Effects
import migration.state.MigrationEvent
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope

class ItemsLoader(private val owner: AccountSetupReducer) {
  suspend operator fun invoke(scope: EffectScope) = with(scope) {
    // The URL is resolved once, before any effect is built, so all three effects share the same
    // value.
    val url = owner.getWebAccountMigrationUrl().unwrap()
    Effects.merge(
      Effects.effect { MigrationEvent.LorleLiaStarted },
      Effects.effect {
        MigrationEvent.LorleLiaUrlLoaded(url)
      },
      Effects.effect {
        NavigationAction.ShowWebAccountImport(url)
      }
    )
  }
}
