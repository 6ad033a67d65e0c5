package app.transfer.ui

import app.offramp.DorbeFen
import app.p2p.DorbeFenConfirmPageViewState
import app.receive.ReceiveFlowModel
import kotlinx.coroutines.flow.StateFlow

/** The confirm page's view state, as the screen collects it. */
internal val ReceiveFlowModel.state: StateFlow<DorbeFenConfirmPageViewState> get() = stateHolder

/** The confirm page's user actions go to the store. */
internal fun ReceiveFlowModel.onEvent(event: Any) = dispatch(event)

/**
 * The send's outcome as the confirm page's header shows it: none, as a sent withdrawal leaves the
 * page for its outcome step.
 */
internal val DorbeFenConfirmPageViewState.virtualState: DorbeFen.Result? get() = null
