package app.screens

/** The "home/beta-grant-info" view model's mapper: the beta grant info view state. */
typealias ProfileDetailsScreenMapper = BetaGrantInfoStateMapper
