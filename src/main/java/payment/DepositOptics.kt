package payment

import app.payment.event.DepositState
import app.payment.event.DorbeFen
import arrow.optics.Lens

// Optics over the deposit state, as arrow's optics processor would generate them for its fields.

val DepositState.Companion.dorbeFen: Lens<DepositState, DorbeFen>
    get() = Lens(get = { it.dorbeFen }, set = { state, value -> state.copy(dorbeFen = value) })
