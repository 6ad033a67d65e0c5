package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.image.IconSource
import app.ui.style.AmountStyle

/** The name the withdraw success page gives [TokenAmount]: an amount after its token's icon. */
@Composable
fun AmountWithIcon(icon: IconSource, amount: String, caption: String?, color: Color, style: AmountStyle) =
    TokenAmount(icon, amount, caption, color, style)
