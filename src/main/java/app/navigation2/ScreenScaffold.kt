/*
 * Builds the screen's Material Scaffold from three parts: a bottom bar driven by the nav
 * controller and bottom navigation state, a snackbar host offset from the top, and a ScaffoldBody
 * that hosts navigation. The height state is shared in a loop. ScaffoldBody writes the scaffold's
 * top inner padding into it, and this class reads that value back as the snackbar offset. The
 * BottomSheetNavigator stored as snackbarHost is not used for snackbars; it becomes ScaffoldBody's
 * scaffold, which drives the bottom sheet.
 */
package app.navigation2

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation4.ModalPath
import app.navigation4.Route
import app.bottomnav.BottomNavigationState
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@OptIn(ExperimentalMaterialNavigationApi::class)
internal class ScreenScaffold(
    private val snackbarState: ScaffoldState,
    private val body: NavHostController,
    private val bottomNavigation: BottomNavigationState,
    private val heightState: MutableState<Dp>,
    private val snackbarHost: BottomSheetNavigator,
    private val handlersByKey: Map<Route, @Composable (NavBackStackEntry) -> Unit>,
    private val handlersByType: Map<ModalPath, @Composable (NavBackStackEntry) -> Unit>
) {

    @Composable
    operator fun invoke() {
        // This unwraps the Dp to a plain Float in dp, so 24.dp becomes 24f. Reading the
        // MutableState during composition makes this recompose whenever ScaffoldBody updates it.
        val snackbarPadding = heightState.value.value
        // The snackbar lambda rebuilds SnackbarHostContent each time with the latest padding.
        Scaffold(
            scaffoldState = snackbarState,
            bottomBar = {
                BottomBarContent(body, bottomNavigation)
            },
            snackbarHost = { hostState ->
                SnackbarHostContent(snackbarPadding)(hostState)
            },
            content = { innerPadding ->
                ScaffoldBody(
                    scaffold = snackbarHost,
                    heightState = heightState,
                    content = body,
                    handlersByKey = handlersByKey,
                    handlersByType = handlersByType
                )(innerPadding)
            }
        )
    }
}
