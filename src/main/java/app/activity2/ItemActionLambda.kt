/*
 * Maps an OpenDetails list action to GoToActivityDetails with the same id; item must be an
 * OpenDetails instance or the cast throws.
 */
package app.activity2

import activities.ActivityListEvent
import app.backup.flow.NavigationAction

class ItemActionLambda(private val item: Any) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        val openDetails = item as ActivityListEvent.ActivityListAction.OpenDetails
        return NavigationAction.GoToActivityDetails(openDetails.id)
    }
}
