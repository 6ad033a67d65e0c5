package app.screens

import app.backup.flow.NavigationAction

/**
 * The screens the onboarding access flow leads to once the account is set up; [route] is the
 * navigation action that opens each.
 */
sealed class Screen(val route: NavigationAction) {
    /** Onboarding is over: the home screen. */
    object OnboardingFinished : Screen(NavigationAction.GoToHome)

    /** The step offered right after onboarding: turning notifications on. */
    object OnboardingFollowUp : Screen(NavigationAction.GoToNotifications)

    /** The user skipped the cloud backup: onboarding ends on the home screen without one. */
    object BackupSkipped : Screen(NavigationAction.GoToHome)
}
