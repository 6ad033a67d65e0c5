package app.cloudbackup2

import app.backup.flow.NavigationAction

// The names EmailReducer (the request-user-data screen) and its effects give what they start.

/** The email check reads the reducer's email validation. */
typealias ConsentTokenProvider = EmailReducer

internal val EmailReducer.useCase get() = validateEmail

/** Continue: the request data screen is tracked as used (the action itself: the reducer dispatches it as it is). */
internal val GetCloudBackupUseCase: Any get() = GetPriceAlertsDestination()

/** Skip: leaves the screen (the action itself). */
internal val AccountTypeScreen: Any get() = NavigationAction.Back
