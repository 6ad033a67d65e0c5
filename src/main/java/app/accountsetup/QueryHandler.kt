/*
 * Fetches the public key id from the owner and sets it as the user id for both the support service
 * and the configuration, returning NoEffect.
 */
package app.accountsetup

import app.store.middleware.EffectScope as SideEffectScope
import app.store.middleware.StoreEffect

class QueryHandler(private val owner: AccountSetupReducer) {
  suspend operator fun invoke(scope: SideEffectScope): Unit = with(scope) {
    val supportId = owner.myPublicKeyIdQuery()
      .unwrap()
    owner.supportService.setUserId(supportId)
    owner.setUserWithReloadConfiguration(supportId)
    StoreEffect.NoEffect
  }
}
