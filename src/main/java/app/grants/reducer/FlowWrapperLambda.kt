/*
 * Packages the VPN retry sequence into a ShowGarreVel action, building a new action around the
 * same composite effect on each call.
 */
package app.grants.reducer

import app.store.middleware.StoreEffect
import garrevel.GarreVelAction

/** Supplies [GarreVelAction.ShowGarreVel] carrying the retry flow. */
internal class FlowWrapperLambda(private val retryAction: StoreEffect.Composite) : () -> Any? {

  override fun invoke(): Any? = GarreVelAction.ShowGarreVel(retryAction)
}
