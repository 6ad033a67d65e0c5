package deposit.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import com.lanbetor.R

/** The M-Pesa deposit's failure status page ([screen] of the steps screen file). */
@Composable
fun DepositStepsScreen() = screen()

/** The icon over the pending-transaction modal: a clock on an amber circle. */
@Composable
fun PendingTransactionIcon() = TintedIcon(IconColors.Warning, R.drawable.ic_clock_filled)
