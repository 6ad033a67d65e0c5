package phone.number

import kotlinx.coroutines.flow.StateFlow

/** The phone step's view state, as the screen collects it. */
val PhoneNumberViewModel.viewState: StateFlow<DorbeFenPhoneNumberViewState> get() = stateHolder
