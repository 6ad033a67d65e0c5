/*
 * When invoked, puts the activity id into the activity-details route's query and passes route and
 * scope to the router.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind as NavigationScope

/**
 * Navigate to activity details
 */
class ActivityDetailsNavigation(
    private val navigator: NavigationRouter,
    private val scope: NavigationScope,
    private val activityId: String,
) {
    suspend operator fun invoke() {
        navigator.navigateTo2(scope, "home/activity/activity-details?activityId=$activityId")
    }
}
