package app.actions

/**
 * The action a screen dispatches for one of its flow's events: the event itself, which the
 * flow's reducers take (the offramp confirmation's Stop starts the send, SendTokenReducer).
 */
fun EventAction(event: Any): Any = event
