package payment.contacts

import app.state2.AppState
import store.bridge.StateBinding

/** The contacts permission screen's view model (its texts), under the name the payment module binds. */
internal typealias ContactsPermissionViewModel = StateBinding<AppState>
