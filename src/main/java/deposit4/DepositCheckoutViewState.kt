/*
 * State for a checkout screen that shows a URL and tracks the camera permission result.
 */
package deposit4

import permission.PermissionResult

data class DepositCheckoutViewState(
    val title: String,
    val url: String,
    val cameraPermission: PermissionResult,
)
