package app.ui.gate

import gatekeeper.GatekeeperState

/** Whether the device has the app store's services, so the update screen can offer its download button. */
val GatekeeperState.AppUpdateRequired.storeServicesAvailable: Boolean
    get() = storeServicesAvailability.available
