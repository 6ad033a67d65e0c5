package app.phone.flow

/** The phone flow's state as the "update-profile" screens' view store holds it. */
typealias ScreenState = ProfileState
