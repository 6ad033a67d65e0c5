package app.gatekeeper

/** Whether the device has the app store's services, which in-app updates go through. */
@JvmInline
value class StoreServicesAvailability(val available: Boolean)
