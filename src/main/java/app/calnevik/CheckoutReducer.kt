/*
 * Turns a permission result and the confirm event into store effects and never changes state
 * itself. Confirm emits on the injected channel, and any other action gives NoEffect.
 */
package app.calnevik

import app.bloc.Reducer
import app.filter.EventChannel
import app.offramp.WalletEvent as WithdrawEvent
import app.offramp.WithdrawState
import app.permissions2.PermissionAction
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import effects.Effects

/**
 * Reducer for the checkout permission result and the confirm action.
 */
class CheckoutReducer(
	private val debouncedFlow: EventChannel,
) : Reducer<WithdrawState> {
	override fun reduce(
		state: WithdrawState,
		action: Any,
	): StoreEffect =
		when (action) {
			is PermissionAction.PermissionRequestResult -> {
				// Only a result whose tag is exactly "deposit/checkout" is forwarded as a
				// permission update; every other tag is dropped here.
				if (action.requestTag == "deposit/checkout") {
					Effects.action {
						WithdrawEvent.Update.UpdatePermission(action.permission)
					}
				} else {
					NoEffect
				}
			}

			WithdrawEvent.Confirm -> Effects.sideEffect { debouncedFlow.emitDefault() }
			else -> NoEffect
		}
}
