package app.grant.reservation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.orb.reservation.ReservationViewState

/** The two sizes of the round status icon (24 dp and 48 dp). */
enum class FailureIconSize { SMALL, LARGE }

/** The icon sizes the reservation pieces name: Small is the 24 dp icon, Big the 48 dp one. */
enum class IconSize { Small, Big }

/** FailureIcon in the form the reservation pieces call it: [tint] fills the circle. */
@Composable
internal fun FailureIcon(length: IconSize, drawable: Int, tint: Color) =
  FailureIcon(
    size = if (length == IconSize.Small) FailureIconSize.SMALL else FailureIconSize.LARGE,
    iconRes = drawable,
    backgroundColor = tint,
  )

/** The message shown beside the status icon: the view state's status label. */
internal val ReservationViewState.statusMessage: String get() = statusLabel

/** The illustration above the title for each status (see statusContent). */
@Composable
internal fun StatusIllustration(status: ReservationViewState.ReservationStatus) = statusContent(status)

/** Failed/unavailable panel: the retry button when [showRetry], else the error row with the message. */
@Composable
internal fun StatusContent(
  state: ReservationViewState,
  showRetry: Boolean,
  onReserve: (String) -> Unit,
  @Suppress("UNUSED_PARAMETER") onClose: () -> Unit,
) = ToolbarContent(state, onReserve)(showRetry)

/** Reserved panel: fades from the success row to the button that calls [onPause]. */
@Composable
internal fun BannerContent(state: ReservationViewState, onPause: () -> Unit, visible: Boolean) =
  SuccessContent(state, onPause)(visible)

/** The reservable panel drawn by ToolbarContentRecomposer. */
@Composable
internal fun StatusAction(state: ReservationViewState, onValueChange: (String) -> Unit) =
  ExpandablePanel(state, onValueChange)
