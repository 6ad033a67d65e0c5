package app.logging

import app.verification.SessionPollingEvent

/** The log attributes of one session-polling step: which step it was. */
fun sessionPollingParams(event: SessionPollingEvent): List<Pair<String, Any?>> =
    listOf("session_polling.event" to event.name)

/** [sessionPollingParams] of this step. */
@JvmName("sessionPollingParamsOf")
fun SessionPollingEvent.sessionPollingParams(): List<Pair<String, Any?>> = sessionPollingParams(this)
