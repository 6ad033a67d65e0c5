package app.state3

/** Asks the cloud backup reducers to fetch the user's cloud backup status again and cache it. */
object FetchStatusAction
