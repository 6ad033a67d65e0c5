/*
 * Actions to show GarreVel with a composite retry effect, or dismiss it.
 */
package garrevel

import app.store.middleware.StoreEffect

sealed interface GarreVelAction {
    data class ShowGarreVel(val retryAction: StoreEffect.Composite) : GarreVelAction
    object Dismiss : GarreVelAction
}
