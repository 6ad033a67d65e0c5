/*
 * Stacks the left part of the grant block from top to bottom: the grant id, the title, then two
 * GrantInput rows for the date and pay-to fields, separated by spacings from LeftSectionSizes.
 * Texts and colours come from LeftSectionViewState, and each GrantInput gets its own state and
 * sizes from the matching nested fields.
 */
package app.grant2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import app.ui.components2.spacerWidth

/** Вью-компонент (внешний) для отображения левой секции грант-блока. */
@Composable
fun LeftSection(
    modifier: Modifier = Modifier,
    state: LeftSectionViewState,
    sizes: LeftSectionSizes,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Unlike the title, this style is built from scratch rather than from the theme
        // typography.
        Text(
            text = state.grantIdText,
            style =
                TextStyle(
                    color = state.grantIdColor,
                    fontSize = sizes.grantIdTextSizes.fontSize,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = sizes.grantIdTextSizes.lineHeight,
                ),
        )

        Spacer(modifier = Modifier.height(sizes.grantIdTitlePadding))

        // Copying titleLarge keeps the theme's other text attributes, such as weight and family,
        // and overrides only colour, font size and line height.
        val textStyle = MaterialTheme.typography.titleLarge
        Text(
            text = state.titleText,
            style =
                textStyle.copy(
                    color = state.titleColor,
                    fontSize = sizes.titleTextSizes.fontSize,
                    lineHeight = sizes.titleTextSizes.lineHeight,
                ),
        )

        Spacer(modifier = Modifier.height(sizes.titleDatePadding))

        // Passing a bare Modifier means the caller's modifier affects only the outer Column, not
        // the input rows.
        GrantInput(
            modifier = Modifier,
            state = state.dateGrantInput,
            sizes = sizes.dateGrantInputSizes,
        )

        // inputsPadding (24dp by default) separates the date row from the pay-to row.
        Spacer(modifier = Modifier.height(sizes.inputsPadding))

        GrantInput(
            modifier = Modifier,
            state = state.payToGrantInput,
            sizes = sizes.payToGrantInputSizes,
        )
    }
}
