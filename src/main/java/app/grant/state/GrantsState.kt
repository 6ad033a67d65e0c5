package app.grant.state

/**
 * The grant reservation reducer (app/grants/reducer) reads the grant slice of the app state under
 * this name: the same state the grants tab and the claiming flow read.
 */
typealias GrantsState = LanbetorGrantState
