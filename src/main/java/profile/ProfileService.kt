package profile

/** The activity list's dependencies, as the profile view model resolves them. */
typealias ProfileService = app.activity.formatting.ActivityFormatter
