package app.verification6

// What OrbReducer dispatches for the orb screen's events; each object dispatches itself.

/** For the orb-not-available screen's primary button (ScreenAccept). */
object ScreenAcceptAction : () -> Any {
    override fun invoke(): Any = this
}

/** For the orb-not-available modal's secondary button (ScreenDecline). */
object ScreenDeclineAction : () -> Any {
    override fun invoke(): Any = this
}

/** For the instructions' skip (ScreenSkip). */
object ScreenSkipAction : () -> Any {
    override fun invoke(): Any = this
}

/** For the flow left from onboarding or an active step with the notification prompt. */
object ShowAccountPicker : () -> Any {
    override fun invoke(): Any = this
}

/** For the flow left from onboarding or an active step without the notification prompt. */
object StartCloudMigration : () -> Any {
    override fun invoke(): Any = this
}

/** For the flow left when it was entered from nowhere in particular. */
object ShowAirdrops : () -> Any {
    override fun invoke(): Any = this
}

/** For the start page shown during onboarding (ScreenRetryLater). */
object ShowRates : () -> Any {
    override fun invoke(): Any = this
}

/** For ScreenClose: the instructions step shown, or the start page's close. */
object ScreenCloseAction : () -> Any {
    override fun invoke(): Any = this
}

/** For the verification step shown (ScreenOpen). */
object ShowConnectCloud : () -> Any {
    override fun invoke(): Any = this
}

/** For the data custody step shown (ScreenFinish). */
object ShowConsentToken : () -> Any {
    override fun invoke(): Any = this
}
