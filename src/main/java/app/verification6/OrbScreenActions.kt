package app.verification6

/** What OrbReducer dispatches for the orb screen's events; each object dispatches itself. */
sealed class OrbScreenAction : () -> Any {
    override fun invoke(): Any = this
}

/** For the orb-not-available screen's primary button (ScreenAccept). */
object ScreenAcceptAction : OrbScreenAction()

/** For the orb-not-available modal's secondary button (ScreenDecline). */
object ScreenDeclineAction : OrbScreenAction()

/** For the instructions' skip (ScreenSkip). */
object ScreenSkipAction : OrbScreenAction()

/** For the flow left from onboarding or an active step with the notification prompt. */
object ShowAccountPicker : OrbScreenAction()

/** For the flow left from onboarding or an active step without the notification prompt. */
object StartCloudMigration : OrbScreenAction()

/** For the flow left when it was entered from nowhere in particular. */
object ShowAirdrops : OrbScreenAction()

/** For the start page shown during onboarding (ScreenRetryLater). */
object ShowRates : OrbScreenAction()

/** For ScreenClose: the instructions step shown. */
object ScreenCloseAction : OrbScreenAction()

/** For the verification step shown (ScreenOpen). */
object ShowConnectCloud : OrbScreenAction()

/** For the data custody step shown (ScreenFinish). */
object ShowConsentToken : OrbScreenAction()
