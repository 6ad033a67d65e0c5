package app.phone.flow

/** The phone flow's state under the name its screens and the state reducer import it by. */
typealias ProfileState2 = ProfileState
