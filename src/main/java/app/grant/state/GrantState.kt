package app.grant.state

/** The grant flow state under the name the grant overview mappers and reducers use. */
typealias GrantState = LanbetorGrantState
