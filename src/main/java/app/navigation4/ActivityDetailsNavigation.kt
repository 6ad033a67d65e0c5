package app.navigation4

import state.NavigationScope

/**
 * Navigate to activity details
 */
class ActivityDetailsNavigation(
    private val navigator: NavigationRouter,
    private val scope: NavigationScope,
    private val activityId: String,
) {
    suspend operator fun invoke() {
        // activityId becomes the value of the activityId query argument of the details route.
        navigator.navigateTo(scope, "home/activity/activity-details?activityId=$activityId")
    }
}
