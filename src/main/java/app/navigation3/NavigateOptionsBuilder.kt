/*
 * Sets options for single-top navigation with restored state. It pops back inclusively to the
 * first leaf destination of the graph.
 */
package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder

class NavigateOptionsBuilder(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        builder.restoreState = true
        // Set popUpTo to the start destination of the graph
        var startDestination: NavDestination = navController.graph
        // Nested graphs are descended through their start ids until a non-graph node is reached.
        // The assertion throws if a start id has no matching node.
        while (startDestination is NavGraph) {
            startDestination = startDestination.findNode(startDestination.startDestinationId)!!
        }
        builder.popUpTo(startDestination.id, PopUpToInclusiveBuilder)
    }
}
