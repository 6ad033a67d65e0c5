package routes

import analytics.settings.ApiClient

/**
 * The app's own settings holder, read from AppSettings. LanbetorApplication puts it into
 * LegalStateHolder before anything asks for an ApiClient.
 */
object RouteConstants : ApiClient()
