package app.payment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components2.ButtonIcon
import app.ui.compose2.ColorTokens

/**
 * The send flow's top bar as [PaymentHeader] draws it, with the title as a slot: the back button
 * at the start calls [onBack], and [title] is laid out centred across the whole bar.
 */
@Composable
fun PaymentTopBar(
    onBack: () -> Unit,
    title: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ButtonIcon(
            iconColor = ColorTokens.text,
            backgroundColor = ColorTokens.iconBackground,
            onClick = onBack,
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProvideTextStyle(MaterialTheme.typography.subtitle1.copy(color = ColorTokens.topBarTitle)) {
                title()
            }
        }
    }
}
