/*
 * Draws one full-width country row, 56 dp tall with 24 dp side padding. The row shows the flag, an
 * 8-unit spacer, the country name and the label read through the lens, and a divider follows below
 * it when checked.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.country.Country
import app.flow.FlowModifiers as FlowUtil
import arrow.optics.PLens as Properties
import app.ui.theme.AppColors
import app.ui.components2.CountryFlag
import app.ui.components2.spacerWidth

class ToggleRowComposable(
    private val enabled: Boolean,
    private val checked: Boolean,
    private val title: Country,
    private val subtitleBuilder: Properties<Country, Country, String, String>,
) {
    @Composable
    operator fun invoke() {
        // A disabled row passes 0.4 rather than 1 to FlowUtil.withScale, and that result is
        // chained ahead of the width, padding and height modifiers.
        val rowModifier = Modifier
            .then(FlowUtil.withScale(Modifier, if (enabled) 1f else 0.4f))
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .height(56.dp)

        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CountryFlag(title.code)

            spacerWidth(8f)

            // SubtitleText needs the RowScope, so it receives this from the Row lambda.
            SubtitleText(this, title.name)
            CountryName(title, subtitleBuilder)
        }

        // The divider goes outside the Row, so it sits below the row content instead of beside it.
        if (checked) {
            QualifierFactory.divider(
                modifier = FlowUtil.withScale(Modifier, 0.2f),
                color = AppColors.separator,
                startIndent = 8f
            )
        }
    }
}
