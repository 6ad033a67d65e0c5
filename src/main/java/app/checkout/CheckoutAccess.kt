package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.LoadingSpinner
import deposit4.DepositCheckoutViewState
import permission.PermissionResult

/** The page's back buttons are clicked, or back goes to the store: see [BackButtonCallback]. */
typealias BackScriptResultCallback = BackButtonCallback

/** The camera permission the checkout page may ask for. */
internal val DepositCheckoutViewState.permission: PermissionResult
    get() = cameraPermission

/** Where the permission stands (granted, denied, denied for good). */
internal fun PermissionResult.status(): PermissionResult.PermissionStatus = result

/** The spinner drawn over the checkout page while it loads. */
@Composable
internal fun LoadingIndicator(modifier: Modifier) = LoadingSpinner(modifier = modifier)
