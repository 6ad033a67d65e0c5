package deposit.ui

import androidx.compose.runtime.Composable

/** The M-Pesa deposit's failure status page ([screen] of the steps screen file). */
@Composable
fun DepositStepsScreen() = screen()
