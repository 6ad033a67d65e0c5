package deposit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.LoadingSpinner

/** The spinner drawn over the deposit pages while they load. */
@Composable
internal fun LoadingIndicator(modifier: Modifier) = LoadingSpinner(modifier = modifier)
