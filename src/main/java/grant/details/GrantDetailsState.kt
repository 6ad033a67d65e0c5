package grant.details

/** The state the grant details page reads: the grant flow's slice, where every grant stands. */
typealias GrantDetailsState = app.grant.state.LanbetorGrantState
