package app.drive

/** The sign-in service's nested names, under the package-level names some app.drive files use. */
typealias GoogleSignInServiceImpl = GoogleSignInService.GoogleSignInServiceImpl
typealias SignInResult = GoogleSignInService.SignInResult
