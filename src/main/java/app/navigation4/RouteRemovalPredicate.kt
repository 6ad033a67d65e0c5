/*
 * Matches back-stack entries whose destination route equals any string in the list, for use with
 * removeIf. An empty list matches nothing.
 */
package app.navigation4

import androidx.navigation.NavBackStackEntry
import java.util.function.Predicate

internal class RouteRemovalPredicate(private val removeList: List<String>) :
    Predicate<NavBackStackEntry> {
    override fun test(navBackStackItem: NavBackStackEntry): Boolean {
        val destinationRoute = navBackStackItem.destination.route
        for (route in removeList) {
            if (route == destinationRoute) {
                return true
            }
        }
        return false
    }
}
