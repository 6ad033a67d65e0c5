package payment.contacts

import app.state2.AppState
import store.bridge.StateBinding

/** The contacts permission prompt's view store (its texts over the app state), as PaymentModules builds it. */
typealias ContactsPermissionViewModel = StateBinding<AppState>
