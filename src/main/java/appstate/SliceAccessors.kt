package appstate

/* The AppState slice accessors of app.state2, as some factories import them. */

typealias WithdrawStateGetter = app.state2.WithdrawStateGetter
typealias WithdrawStateSetter = app.state2.WithdrawStateSetter
typealias OrbVerificationStateGetter = app.state2.OrbVerificationStateGetter
typealias OrbVerificationStateSetter = app.state2.OrbVerificationStateSetter
