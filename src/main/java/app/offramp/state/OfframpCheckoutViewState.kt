/*
 * Carries the checkout page address and the camera permission result for that screen.
 */
package app.offramp.state

import permission.PermissionResult

data class OfframpCheckoutViewState(
    val url: String,
    val cameraPermission: PermissionResult,
)
