/*
 * Wraps a NavHostController for route navigation, external launches and back-stack edits, logging
 * the outcomes. NavHostNavigationHandler keeps the controller in one nullable field that attach
 * fills. Before attach runs, every member falls back to null, false or doing nothing. attach also
 * registers the bottom-sheet navigator and a destination listener, so that logging and every route
 * call depend on attach being called first.
 */
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package app.navigation4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.biometric.n0_2
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.logging2.LogTag
import app.logging2.Logger

interface NavigationHandler {
    val context: Context?

    fun currentRoute(): String?

    fun navigate(route: String)

    fun navigateExternal(
        destinationDescription: String,
        createIntent: (Context) -> Intent
    ): Boolean

    fun attach(
        navHostController: NavHostController,
        bottomSheetNavigator: BottomSheetNavigator
    )

    fun canGoBack(): Boolean

    fun popBackStackTo(route: String): Boolean

    fun removeFromBackStack(removeList: List<String>)

    class NavHostNavigationHandler(private val logger: Logger) :
        NavigationHandler {
        // Set only by attach; a later attach replaces it but leaves the earlier listener on the
        // old controller.
        private var navController: NavHostController? = null

        override val context: Context?
            get() = navController?.context

        override fun currentRoute(): String? {
            // A destroyed activity's nav host shows nothing: its activity made anew attaches its own.
            if ((navController?.context as? android.app.Activity)?.isDestroyed == true) return null
            return navController?.currentBackStackEntry?.destination?.route
        }

        override fun navigate(route: String) {
            try {
                // Controller errors, such as a route missing from the graph, are logged and
                // swallowed, so callers get no failure signal.
                navController?.navigate(route)
            } catch (exception: Exception) {
                logger.logVerbose("There was an error navigating: $exception")
            }
        }

        override fun navigateExternal(
            destinationDescription: String,
            createIntent: (Context) -> Intent
        ): Boolean {
            // Gives false when no controller is attached. It gives true only once startActivity
            // returns, and any exception, including one thrown by createIntent, gives false.
            return context?.let { context ->
                try {
                    val intent = createIntent(context)
                    ContextCompat.startActivity(context, intent, null)
                    logger.logDebug(n0_2.m(LogTag.Navigation, "Navigated externally to: $destinationDescription"))
                    true
                } catch (exception: Exception) {
                    logger.logFailure(
                        exception,
                        n0_2.m(
                            LogTag.Navigation,
                            "External navigation to $destinationDescription failed, reason: $destinationDescription "
                        )
                    )
                    false
                }
            } ?: false
        }

        override fun attach(
            navHostController: NavHostController,
            bottomSheetNavigator: BottomSheetNavigator
        ) {
            navHostController.navigatorProvider += bottomSheetNavigator
            navController = navHostController

            // Uses the route pattern from currentRoute and, for each query parameter, strips the
            // braces from its value to get the argument name, then looks that name up in args. For
            // example, details?airdropId={airdropId} with airdropId=7 logs [airdropId: 7].
            val listener = NavController.OnDestinationChangedListener { _, _, args ->
                val routeArguments = try {
                    val route = currentRoute()
                    val uri = Uri.parse(route)
                    uri.queryParameterNames.map { paramName ->
                        // Route placeholders look like {name}; the bare name is the argument key
                        val argumentName = uri.getQueryParameter(paramName)?.removeSurrounding("{", "}")
                        "$argumentName: ${args?.getString(argumentName)}"
                    }
                } catch (exception: Exception) {
                    listOf("Error parsing args: ${exception.message}")
                }

                logger.logDebug(
                    n0_2.m(LogTag.Navigation, "Navigated to: ${currentRoute()}, args:$routeArguments")
                )
            }

            navHostController.addOnDestinationChangedListener(listener)
        }

        override fun popBackStackTo(route: String): Boolean {
            val navController = navController ?: return false

            // Pops entries down to and including the route, then calls navigateUp. Because of
            // short-circuiting, navigateUp runs only if the route was on the stack, and false from
            // either step is returned.
            return navController.popBackStack(route, inclusive = true) &&
                navController.navigateUp()
        }

        override fun removeFromBackStack(removeList: List<String>) {
            try {
                // Reads NavController's private backQueue field by reflection and removes in place
                // every entry whose route is in removeList. A missing field or a failed cast is
                // caught and only logged.
                navController?.let { (NavController::class.java.getDeclaredField("backQueue").apply { isAccessible = true }.get(it) as MutableList<androidx.navigation.NavBackStackEntry>).removeIf(RouteRemovalPredicate(removeList)) }
            } catch (exception: Exception) {
                logger.logDebug(n0_2.m(LogTag.Navigation, "Error when removing from navStack: $exception"))
            }
        }

        // Answers by actually popping the top entry, so true means one entry was removed and a
        // call also goes back.
        override fun canGoBack(): Boolean = navController?.popBackStack() ?: false
    }
}
