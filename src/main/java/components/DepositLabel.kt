package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import com.lanbetor.R

/** The "Add funds now" link the buy amount picker shows when the balance is too low. */
@Composable
fun DepositLabel() {
    Text(
        text = stringResource(R.string.BuySell_Add_Funds_Now_Label),
        style = typography.subtitle2.copy(color = ColorTokens.primary),
    )
}
