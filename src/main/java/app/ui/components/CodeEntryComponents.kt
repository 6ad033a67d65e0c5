package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.common.NavigationTopBar
import app.ui.compose2.ColorTokens

/** The top bar of a flow step, with a back button that calls [onBack]. */
@Composable
fun TopNavigationBar(onBack: () -> Unit) = NavigationTopBar(onLeftIconClicked = onBack)

/**
 * An input for a [length]-digit verification code, one box a digit. Only digits are taken, and no
 * more than [length] of them; each accepted change goes to [onValueChange]. [isError] draws the
 * boxes in the error colour.
 */
@Composable
fun VerificationCodeInput(
    modifier: Modifier,
    code: String,
    length: Int,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    BasicTextField(
        value = code,
        onValueChange = { input ->
            if (input.length <= length && input.all { it.isDigit() }) onValueChange(input)
        },
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = { innerTextField ->
            // The real text field sits invisibly under the boxes, so it keeps the focus and the
            // keyboard while the boxes show the digits.
            Box(modifier = Modifier.alpha(0f)) { innerTextField() }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
                repeat(length) { index ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .border(
                                width = 1.dp,
                                color = if (isError) ColorTokens.error else ColorTokens.Border,
                                shape = RoundedCornerShape(8.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = code.getOrNull(index)?.toString().orEmpty(), style = MaterialTheme.typography.h5)
                    }
                }
            }
        },
    )
}
