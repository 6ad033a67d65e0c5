package payment.home

import app.send.state.PaymentPermissionStore
import app.state2.AppState

/** The send flow's host screen: the payment state with the permission state, as PaymentScreen reads them. */
typealias PaymentHomeViewModel = PaymentPermissionStore<AppState>
