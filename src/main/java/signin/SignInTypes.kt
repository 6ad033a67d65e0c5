package signin

/**
 * The World ID sign-in screen's state is the view state the "world-id-sign-in" view model maps
 * from the World ID tab state (app.screens.WorldIdSignInViewStateFunction).
 */
typealias SignInState = app.worldtab.WorldIdSignInViewState

/** One permission row of the sign-in screen: an icon with a title and a description. */
typealias InfoItem = app.worldtab.InfoRow

/** The two taps of the sign-in screen, dispatched to the store. */
sealed interface SignInAction {
    /** The close icon of the app bar. */
    object CloseClicked : SignInAction

    /** The sign-in button at the bottom. */
    object SignInClicked : SignInAction
}
