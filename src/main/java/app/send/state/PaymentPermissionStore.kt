/*
 * Provides a view store whose state is a pair of the payment state and the permission state. Both
 * parts are read from the source store's state through the two selector functions passed to the
 * constructor.
 */
package app.send.state

import app.logging2.Logger2
import app.permissions2.PermissionState
import app.store.BaseViewStore
import app.store.Store
import kotlinx.coroutines.CoroutineScope

class PaymentPermissionStore<StateT>(
  store: Store<StateT>,
  logger: Logger2,
  private val globalScope: CoroutineScope,
  private val paymentStateSelector: (StateT) -> PaymentState,
  private val permissionStateSelector: (StateT) -> PermissionState,
) :
  BaseViewStore<Pair<PaymentState, PermissionState>, StateT>(
    store,
    logger,
    { state -> Pair(paymentStateSelector(state), permissionStateSelector(state)) },
    { state -> Pair(paymentStateSelector(state), permissionStateSelector(state)) }
  ) {
  // Keeps the constructor's store as a property; the base class is given the same instance.
  private val sourceStore = store
}
