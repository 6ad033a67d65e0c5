package worldid.signin

/** The World ID sign-in screen's mapper input: the string lookup its texts come from. */
typealias WorldIdSignInViewStateMapper = app.explore.StringProvider
