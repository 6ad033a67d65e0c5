/*
 * Initial state and later updates both run the selector and then the mapper on the app state, so
 * the screen's view state is always derived from the selected WithdrawState.
 */
package phone.number

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class PhoneNumberViewModel(
	mapper: PhoneNumberStateMapper,
	store: Store<AppState>,
	private val stateSelector: (AppState) -> WithdrawState,
	logger: Logger2,
) : BaseViewStore<DorbeFenPhoneNumberViewState, AppState>(
	store = store,
	logger = logger,
	stateSelector = { mapper.mapToViewState(stateSelector(it)) },
	initState = { mapper.mapToViewState(stateSelector(it)) },
)
