package app.support2

/**
 * The support part of the app state after [action]: the shake-to-report form keeps what is typed
 * and whether the terms are accepted, a failed submission enables its button again, and a fetched
 * ticket list replaces the one shown, and the help centre's place, once known, is kept. Any other
 * action leaves [state] as it is (the same instance).
 */
fun supportReducer(state: SupportState, action: Any): SupportState =
    when (action) {
        is SupportEvent.OnInputChanged ->
            state.copy(shakeToReportState = state.shakeToReportState.copy(inputText = action.input))
        is SupportEvent.OnTermsChanged ->
            state.copy(shakeToReportState = state.shakeToReportState.copy(termsAccepted = action.termsAccepted))
        is SupportEvent.ButtonEnabled ->
            state.copy(shakeToReportState = state.shakeToReportState.copy(buttonEnabled = action.enabled))
        is HelpCenterState -> state.copy(helpCenterState = action)
        is SupportTicketEvent.TicketsFetched ->
            state.copy(supportTicketState = state.supportTicketState.copy(tickets = action.tickets))
        else -> state
    }
