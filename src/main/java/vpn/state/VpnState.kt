package vpn.state

import app.store.middleware.StoreEffect

/**
 * The VPN blocker's state: the effect to run again once the VPN is off (see
 * [garrevel.GarreVelAction.ShowGarreVel]), or none.
 */
data class VpnState(val retryAction: StoreEffect.Composite?) {
    companion object {
        val DEFAULT = VpnState(retryAction = null)
    }
}
