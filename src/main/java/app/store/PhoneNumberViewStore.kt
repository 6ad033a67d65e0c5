package app.store

import app.phone.flow.ProfileState2
import app.state2.AppState

/** The view store of the phone number step: the phone flow's state selected from the app state. */
typealias PhoneNumberViewStore = BaseViewStore<ProfileState2, AppState>
