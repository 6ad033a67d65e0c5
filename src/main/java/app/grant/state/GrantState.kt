package app.grant.state

/**
 * The grant flow's slice of the app state under the name the grant reducers and the reducer
 * registry (app/di19) key it by.
 */
typealias GrantState = LanbetorGrantState
