/*
 * Dismisses the modal first, then returns an Idle bottom navigation event followed by the
 * deeplink's own action.
 */
package app.backup.flow

import app.bottomnav.BottomNavEvent
import app.store.middleware.StoreEffect
import effects.Effects

internal class BackupSyncCoroutine(
    private val factory: MiddlewareFactoryF<Any>,
    private val navigation: NavigationAction.DeeplinkNavigation
) {
    suspend operator fun invoke(): StoreEffect {
        factory.modalController.dismiss()
        return Effects.sequence(
            Effects.action { BottomNavEvent.Idle },
            Effects.action {
                navigation.deeplinkAction
            }
        )
    }
}
