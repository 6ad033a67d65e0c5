package app.auth.state

import accountrecovery.AppAccessState

/** The onboarding access flow's state: the app's access state (SessionReducer's children share it). */
typealias OnboardingState = AppAccessState

/**
 * The account was just created on sign-up: the startup effects run and the cloud backup step is
 * always offered.
 */
object RequestSignupRejectWebauthn

/** The restored account's tabs are about to show: the startup effects run, the backup check decides. */
object ShowLightConeTabs
