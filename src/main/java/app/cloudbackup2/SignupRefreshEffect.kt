/*
 * Schedules the account name update as a scoped effect, as SignupInitEffect does, but without the
 * deletion or analytics.
 */
package app.cloudbackup2

import app.store.effects.ScopedEffect
import app.store.middleware.StoreEffect

class SignupRefreshEffect(
    private val owner: AccountReducer
) {
    suspend operator fun invoke(): StoreEffect {
        return ScopedEffect(UpdateNameEffect(owner))
    }
}
