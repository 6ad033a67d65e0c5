/*
 * Store effect that starts a LoadPushToggleEffect over the notifications repository as an async
 * effect.
 */
package app.cloudbackup2

import app.store.middleware.EffectScope as StoreScope
import effects.asyncEffect

class RefreshNotificationsSuspend(
    private val repository: NotificationsRepository
) : suspend (StoreScope) -> Any {
    override suspend fun invoke(scope: StoreScope) = asyncEffect(
        LoadPushToggleEffect(repository)
    )
}
