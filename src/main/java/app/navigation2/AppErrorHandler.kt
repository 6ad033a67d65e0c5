/*
 * Shows app-wide error snackbars and hosts the themed root screen. AppNavHost collects the
 * bottom-navigation state from a view model and the latest error event from a flow. It hands that
 * event to showPresentableError, which picks a localized message by error type, appends the
 * error's code, and shows it once per new event. The same scaffoldState is used both by the
 * snackbar and by ScreenScaffold, so both act on one snackbar host. AppNavHost also sets the
 * system bars to transparent before building the themed Surface around the scaffold.
 */
package app.navigation2

import android.annotation.SuppressLint
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.store.LocalStateViewModel
import app.bottomnav.BottomNavigationState
import app.navigation.NavigationModule.bottomNavigationStoreQualifier
import app.events2.UiEvent
import app.navigation4.ModalPath
import app.navigation4.Route
import app.ui.compose2.AppTheme
import app.ui.applyFrostedUi
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.lanbetor.R
import com.lanbetor.domain.common.error.PresentableAppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.getViewModel

/**
 * Shows a presentable error snackbar when a new error event is emitted.
 */
@Composable
fun showPresentableError(
    presentableError: UiEvent.PresentableErrorOccurred?,
    scaffoldState: ScaffoldState
) {
    // Nothing is shown until the flow has emitted, because the collected value starts as null.
    if (presentableError == null) return

    val focusManager = LocalFocusManager.current
    // The same action label is used for every error type; only the message text varies.
    val errorAction = stringResource(R.string.Error_Mesage_Action_Text)
    val error = presentableError.presentableAppError
    // The code is appended after a space. For example, a GenericError whose code is 42 shows the
    // generic message followed by " 42". CloudRecoverError and ShakeToReport share a message.
    val errorMessage = when (error) {
        is PresentableAppError.UserDeleted -> stringResource(R.string.User_Deleted_Error_Message)
        is PresentableAppError.ClaimingDrops -> stringResource(R.string.Error_Claiming_Failed)
        is PresentableAppError.CloudRecoverError,
        is PresentableAppError.ShakeToReport -> stringResource(R.string.Error_Shake_To_Report)
        is PresentableAppError.CommitmentIdCreationPending ->
            stringResource(R.string.Error_Generating_CommitmentID_In_Progress)
        is PresentableAppError.OrbCommitmentIdNotFound ->
            stringResource(R.string.Lanbetor_WorldID_Drawer_Unverified_Label)
        is PresentableAppError.PhoneCommitmentIdNotFound ->
            stringResource(R.string.World_ID_Verify_Phone_Error_Message)
        is PresentableAppError.SignUpError,
        is PresentableAppError.LoadingContract,
        is PresentableAppError.UserLogout,
        is PresentableAppError.WithdrawFailed,
        is PresentableAppError.SigningUpWithSignedInUser,
        is PresentableAppError.NotificationToggleError,
        is PresentableAppError.GenericError,
        is PresentableAppError.EnrollingDrop -> stringResource(R.string.Generic_Error_Message)
    } + " " + error.code

    // Keyed on the event, so the snackbar is launched for each new event rather than on every
    // recomposition. When a different event arrives, the running coroutine is cancelled, along
    // with any snackbar it is still showing.
    LaunchedEffect(presentableError) {
        // Passing true forces focus to be cleared before the snackbar appears.
        focusManager.clearFocus(true)
        // showSnackbar suspends until the snackbar times out or is dismissed.
        scaffoldState.snackbarHostState.showSnackbar(errorMessage, errorAction, SnackbarDuration.Short)
    }
}

/**
 * Main app navigation host that handles global error display and screen routing.
 */
@SuppressLint("FlowOperatorInvokedInComposition")
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppNavHost(
    navHostController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    screens: Map<Route, @Composable (NavBackStackEntry) -> Unit>,
    modals: Map<ModalPath, @Composable (NavBackStackEntry) -> Unit>,
    presentableErrorPublisher: Flow<UiEvent.PresentableErrorOccurred>,
    viewModel: LocalStateViewModel<BottomNavigationState> =
        getViewModel(qualifier = bottomNavigationStoreQualifier)
) {
    // Reading .value here makes this composable recompose whenever the view model's state flow
    // emits.
    val bottomNavigationViewState = viewModel.stateFlow.collectAsState().value
    val scaffoldState = rememberScaffoldState()
    // The holder is remembered and starts at 0.dp, so whatever ScreenScaffold stores in it
    // survives recomposition.
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    val presentableError by presentableErrorPublisher.collectAsState(null)

    showPresentableError(presentableError, scaffoldState)

    // Configure system bars based on current theme
    val systemUiController = rememberSystemUiController()
    // This is read outside AppTheme, so it follows the enclosing theme's colors rather than those
    // AppTheme sets below.
    val useDarkIcons = MaterialTheme.colors.isLight

    // SideEffect runs after every successful composition, so the bar colors are re-applied
    // whenever useDarkIcons changes.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = useDarkIcons
        )
    }

    // Apply app theme and main scaffold
    AppTheme {
        applyFrostedUi()
        Surface(
            color = MaterialTheme.colors.background
        ) {
            // Main app scaffold with bottom bar and navigation host
            ScreenScaffold(
                scaffoldState,
                navHostController,
                bottomNavigationViewState,
                bottomBarHeight,
                bottomSheetNavigator,
                screens,
                modals
            )()
        }
    }
}
