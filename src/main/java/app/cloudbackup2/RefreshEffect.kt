/*
 * Has the developer settings reducer's identity commitment generator generate; nothing is emitted
 * afterwards.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as SideEffectScope

class RefreshEffect(private val reducer: DeveloperSettingsReducer) {
  suspend operator fun invoke(scope: SideEffectScope) {
    reducer.identityCommitmentGenerator.generate()
  }
}
