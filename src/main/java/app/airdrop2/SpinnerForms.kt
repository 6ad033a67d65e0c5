package app.airdrop2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.drawSecondarySpinner

/** The primary spinner as the drop rows call it: [variant] is the stroke in whole dp. */
@Composable
internal fun drawPrimarySpinner(modifier: Modifier = Modifier, variant: Int) =
    drawPrimarySpinner(modifier = modifier, strokeWidth = variant)

/** The secondary spinner as the drop rows call it: [variant] is the stroke in whole dp. */
@Composable
internal fun drawSecondarySpinner(modifier: Modifier = Modifier, variant: Int) =
    drawSecondarySpinner(modifier = modifier, strokeWidth = androidx.compose.ui.unit.Dp(variant.toFloat()))
