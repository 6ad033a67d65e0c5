/*
 * Composable body of the screen scaffold that records the scaffold's top inner padding into a
 * shared height state. It then draws a modal bottom sheet layout styled with rounded top corners
 * and the surface color. The bottom sheet navigator drives that sheet. The nav controller and the
 * two handler maps, keyed by Route and by ModalPath, are passed unchanged to StartupNavContent as
 * the sheet's content.
 */
package app.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation4.ModalPath
import app.navigation4.Route
import app.theme.SurfaceColor
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

@OptIn(ExperimentalMaterialNavigationApi::class)
internal class ScaffoldBody(
    private val scaffold: BottomSheetNavigator,
    private val heightState: MutableState<Dp>,
    private val content: NavHostController,
    private val handlersByKey: Map<Route, @Composable (NavBackStackEntry) -> Unit>,
    private val handlersByType: Map<ModalPath, @Composable (NavBackStackEntry) -> Unit>
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // This is written on every recomposition, and ScreenScaffold reads the same state back as
        // the snackbar's top offset. A 24.dp top padding here therefore places the snackbar 24dp
        // down.
        heightState.value = innerPadding.calculateTopPadding()

        ModalBottomSheetLayout(
            bottomSheetNavigator = scaffold,
            sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
            sheetBackgroundColor = SurfaceColor,
            content = {
                StartupNavContent(innerPadding, content, handlersByKey, handlersByType)
            }
        )
    }
}
