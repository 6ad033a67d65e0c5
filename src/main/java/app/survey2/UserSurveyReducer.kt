package app.survey2

/**
 * The user survey part of the app state after [action]: the survey's URL, once built, is the one
 * the survey web view opens. Any other action leaves [state] as it is (the same instance).
 */
fun userSurveyReducer(state: UserSurveyState, action: Any): UserSurveyState =
    when (action) {
        is UrlEvent.UrlUpdated -> state.copy(url = action.url)
        else -> state
    }
